/*
 * Loads galaxy3.png into slot 3; needs LoadGalaxy0Task's array first.
 */
package unnamed;

public final class LoadGalaxy3Task implements Runnable {
	public void run() {
		GameGlobals.tileSetA[3] = new Texture("galaxy3.png", 0);
	}
}
