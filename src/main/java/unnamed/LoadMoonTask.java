package unnamed;

public final class LoadMoonTask implements Runnable {
	public void run() {
		// Single-slot arrays; only index 0 is valid, and it is filled below.
		GameGlobals.tileSetD = new Palette2[1];
		GameGlobals.tileSetE = new Palette2[1];
		
		GameGlobals.tileSetD[0] = new Palette2("moon0.png", (byte) 0);
		GameGlobals.tileSetE[0] = new Palette2("moon0b.png", (byte) 0);
	}
}
