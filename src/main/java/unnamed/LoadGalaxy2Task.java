/*
 * Loads galaxy2.png into slot 2; needs LoadGalaxy0Task's array first.
 */
package unnamed;

public final class LoadGalaxy2Task implements Runnable {
	public void run() {
		GameGlobals.tileSetA[2] = new Texture("galaxy2.png", 0);
	}
}
