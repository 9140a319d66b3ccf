package unnamed;

public final class LoadGalaxy2Task implements Runnable {
	public void run() {
		// Needs the array created by LoadGalaxy0Task; fills slot 2.
		GameGlobals.tileSetA[2] = new Palette2("galaxy2.png", (byte) 0);
	}
}
