package unnamed;

// Creates the galaxy background array and loads the first one.
public final class LoadGalaxy0Task implements Runnable {
	public void run() {
		// Five slots: LoadGalaxy1-4 fill 1 to 4, and slot 4 backs PlanetSelectScreen.
		GameGlobals.tileSetA = new Palette2[5];
		GameGlobals.tileSetA[0] = new Palette2("galaxy0.png", (byte) 0);
	}
}
