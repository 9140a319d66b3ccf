/*
 * Builds six screens into the loader's level, player, ui, timer, store and profile fields, which
 * BuildGameTask passes to Screens; it reads tileSetA[4], tileSetA[0], levelTexture and
 * borderTexture, so those must already be loaded.
 */
package unnamed;

import ca.fendelix.gs.Game_Loader;

public final class CreateControllersTask implements Runnable {
	private Game_Loader loader;
	
	public CreateControllersTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		loader.level = new PlanetSelectScreen(GameGlobals.tileSetA[4]);
		loader.player = new OptionsMenu();
		loader.ui = new BlobGrid();
		loader.timer = new ParameterScreen(GameGlobals.tileSetA[0]);
		loader.store = new FadeTransitionScreen(GameGlobals.levelTexture, GameGlobals.borderTexture);
		loader.profile = new WinScreen();
	}

}
