/*
 * Loads galaxy1.png into slot 1; needs LoadGalaxy0Task's array first.
 */
package unnamed;

public final class LoadGalaxy1Task implements Runnable {
	public void run() {
		GameGlobals.tileSetA[1] = new Texture("galaxy1.png", 0);
	}
}
