package unnamed;

public final class LoadPlanet3Task implements Runnable {
	public void run() {
		// Needs the arrays from LoadPlanet0Task; fills slot 3 of each.
		GameGlobals.tileSetB[3] = new Palette2("planet3.png", (byte) 0);
		GameGlobals.tileSetC[3] = new Palette2("planet3b.png", (byte) 0);
	}
}
