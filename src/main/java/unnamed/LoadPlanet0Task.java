package unnamed;

public final class LoadPlanet0Task implements Runnable {
	public void run() {
		// Creates both arrays; LoadPlanet1-3 write into them, so this runs first.
		GameGlobals.tileSetB = new Palette2[4];
		GameGlobals.tileSetC = new Palette2[4];
		
		GameGlobals.tileSetB[0] = new Palette2("planet0.png", (byte) 0);
		GameGlobals.tileSetC[0] = new Palette2("planet0b.png", (byte) 0);
	}
}
