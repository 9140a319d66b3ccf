/*
 * Loads constellation.png into GameGlobals.tileI, which WinScreen's logo uses.
 */
package unnamed;

public final class LoadConstellationTask implements Runnable {
	public void run() {
		GameGlobals.tileI = new Texture("constellation.png", 0);
	}
}
