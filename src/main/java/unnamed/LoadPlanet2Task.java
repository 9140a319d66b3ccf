/*
 * Loads planet2.png and planet2b.png into slot 2; needs LoadPlanet0Task's arrays.
 */
package unnamed;

public final class LoadPlanet2Task implements Runnable {
	public void run() {
		GameGlobals.tileSetB[2] = new Texture("planet2.png", 0);
		GameGlobals.tileSetC[2] = new Texture("planet2b.png", 0);
	}
}
