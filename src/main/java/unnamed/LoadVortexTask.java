package unnamed;

// Loads the vortex texture.
public final class LoadVortexTask implements Runnable {
	public void run() {
		// Writes only GameGlobals.tileB and needs nothing from the other tasks.
		GameGlobals.tileB = new Palette2("vortex.png", (byte) 0);
	}
}
