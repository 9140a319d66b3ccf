package unnamed;

import ca.fendelix.gs.Game_Loader;

// Loads the shader sources.
public final class ShaderLoadTask implements Runnable {
	private Game_Loader loader;
	
	public ShaderLoadTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		// get() waits for each load in turn; CreateRenderersTask reads these three fields.
		loader.gameName = Globals.assets.load("blur_texture_pair.fs").get();
		loader.rootPath = Globals.assets.load("bloom_shader.fs").get();
		loader.savePath = Globals.assets.load("circle_mono.fs").get();
	}
}
