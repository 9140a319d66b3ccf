/*
 * Loads planet3.png and planet3b.png into slot 3; needs LoadPlanet0Task's arrays.
 */
package unnamed;

public final class LoadPlanet3Task implements Runnable {
	public void run() {
		GameGlobals.tileSetB[3] = new Texture("planet3.png", 0);
		GameGlobals.tileSetC[3] = new Texture("planet3b.png", 0);
	}
}
