package unnamed;

// Loads the vortex texture.
public final class LoadVortexTask implements Runnable {
	public void run() {
		// Writes only GameGlobals.tileB and needs nothing from the other tasks.
		GameGlobals.tileB = new Texture("vortex.png", 0);
	}
}
