package unnamed;

// Loads the star and sun textures.
public final class LoadSunTask implements Runnable {
	public void run() {

		GameGlobals.tileA = new Palette2("stella.png", (byte) 0);

		// CreateSystemsTask, CreateDemoSceneTask and CreateControllersTask read these two
		// textures.
		GameGlobals.levelTexture = new Palette2("sun.png", (byte) 0);
		GameGlobals.borderTexture = new Palette2("sun_blur.png", (byte) 0);
	}
}
