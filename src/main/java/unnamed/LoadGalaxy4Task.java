/*
 * Loads galaxy4.png into slot 4, read by PlanetSelectScreen and WinScreen.
 */
package unnamed;

public final class LoadGalaxy4Task implements Runnable {
	public void run() {
		GameGlobals.tileSetA[4] = new Texture("galaxy4.png", 0);
	}
}
