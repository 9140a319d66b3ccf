package unnamed;

import ca.fendelix.gs.Game_Loader;

public final class BuildGameTask implements Runnable {
	private Game_Loader loader;
	
	public BuildGameTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		// Every loader field must be set by the create tasks first; the active game starts at
		// hudScreen.
		Globals2.pendingScreen = (GameGlobals.game = new Screens(loader.network, loader.sound, loader.textures, loader.physics, loader.scene, loader.config, loader.audio, loader.fonts, loader.camera, loader.renderer, loader.input, loader.world, loader.assets, loader.level, loader.player, loader.ui, loader.timer, loader.store, loader.profile)).hudScreen;

		// ready is set only after the game is assigned, and the loader listener is cleared last.
		Globals2.ready = true;
		
		Globals2.state.listener = null;
	}
}
