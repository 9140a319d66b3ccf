package unnamed;

public final class LoadPlanet1Task implements Runnable {
	public void run() {
		// Needs the arrays from LoadPlanet0Task; fills slot 1 of each.
		GameGlobals.tileSetB[1] = new Palette2("planet1.png", (byte) 0);
		GameGlobals.tileSetC[1] = new Palette2("planet1b.png", (byte) 0);
	}
}
