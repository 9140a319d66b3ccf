package unnamed;

import ca.fendelix.gs.Game_Loader;

// Loads the shader sources.
public final class ShaderLoadTask implements Runnable {
	private Game_Loader loader;
	
	public ShaderLoadTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		// Each file is read in full before the next; CreateRenderersTask reads these three fields.
		loader.blurMixSource = Globals.assets.open("blur_texture_pair.fs").readText();
		loader.blurPassSource = Globals.assets.open("bloom_shader.fs").readText();
		loader.colorSplitSource = Globals.assets.open("circle_mono.fs").readText();
	}
}
