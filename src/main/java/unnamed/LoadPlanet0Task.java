/*
 * Creates four-slot tileSetB and tileSetC arrays and fills slot 0; LoadPlanet1Task to
 * LoadPlanet3Task fill the rest and must run after it.
 */
package unnamed;

public final class LoadPlanet0Task implements Runnable {
	public void run() {
		GameGlobals.tileSetB = new Texture[4];
		GameGlobals.tileSetC = new Texture[4];
		
		GameGlobals.tileSetB[0] = new Texture("planet0.png", 0);
		GameGlobals.tileSetC[0] = new Texture("planet0b.png", 0);
	}
}
