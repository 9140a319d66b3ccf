package unnamed;

// Creates the galaxy background array and loads the first one.
public final class LoadGalaxy0Task implements Runnable {
	public void run() {
		// Five slots: LoadGalaxy1-4 fill 1 to 4, and slot 4 backs PlanetSelectScreen.
		GameGlobals.tileSetA = new Texture[5];
		GameGlobals.tileSetA[0] = new Texture("galaxy0.png", 0);
	}
}
