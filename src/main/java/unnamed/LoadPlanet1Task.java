/*
 * Loads planet1.png and planet1b.png into slot 1; needs LoadPlanet0Task's arrays.
 */
package unnamed;

public final class LoadPlanet1Task implements Runnable {
	public void run() {
		GameGlobals.tileSetB[1] = new Texture("planet1.png", 0);
		GameGlobals.tileSetC[1] = new Texture("planet1b.png", 0);
	}
}
