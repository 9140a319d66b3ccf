package unnamed;

// Loads the star and sun textures.
public final class LoadSunTask implements Runnable {
	public void run() {

		GameGlobals.tileA = new Texture("stella.png", 0);

		// CreateSystemsTask, CreateDemoSceneTask and CreateControllersTask read these two
		// textures.
		GameGlobals.levelTexture = new Texture("sun.png", 0);
		GameGlobals.borderTexture = new Texture("sun_blur.png", 0);
	}
}
