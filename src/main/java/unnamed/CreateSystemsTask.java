/*
 * Fills the loader's world, physics, network, sound and textures fields for BuildGameTask; it
 * reads levelTexture, borderTexture and tileSetA[0], so the sun and galaxy0 loads must run before
 * it.
 */
package unnamed;

import ca.fendelix.gs.Game_Loader;

public final class CreateSystemsTask implements Runnable {
	private Game_Loader loader;
	
	public CreateSystemsTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		loader.world = new BlurSettingsScreen(GameGlobals.levelTexture, GameGlobals.borderTexture);
		
		loader.physics = new VibrationEffect();
		
		loader.network = new PanScene(GameGlobals.tileSetA[0]);
		loader.sound = new WarpEffect(GameGlobals.tileSetA[0]);
		loader.textures = new OrientationMenu();

	}
}
