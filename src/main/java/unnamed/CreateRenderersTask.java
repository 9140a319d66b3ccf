package unnamed;

import ca.fendelix.gs.Game_Loader;

public final class CreateRenderersTask implements Runnable {
	private Game_Loader loader;
	
	public CreateRenderersTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		try {
			loader.loadFuture.get();	// Wait for shaders to load.
		} catch (Exception ex) {
			// Any wait failure, interruption included, becomes an Error, so no program is built
			// from unset sources.
			throw new Error(ex);
		}
		// Each program takes one source ShaderLoadTask stores: blurMixSource, blurPassSource, colorSplitSource.
		GameGlobals.blurMixProgram = new BlurMixProgram(Globals2.vertexShader, loader.blurMixSource);
		GameGlobals.blurPassProgram = new BlurPassProgram(Globals2.vertexShader, loader.blurPassSource);
		GameGlobals.colorSplitProgram = new ColorSplitProgram(Globals2.vertexShader, loader.colorSplitSource);
	}
}
