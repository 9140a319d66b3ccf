/*
 * Constructs a MainMenuScreen and a MainMenu without keeping a reference to either, then fills the
 * loader's renderer, input, audio, camera and assets fields that BuildGameTask passes to Screens.
 */
package unnamed;

import ca.fendelix.gs.Game_Loader;

// Creates some of the screens.
public final class CreateScreensTask implements Runnable {
	private Game_Loader loader;
	
	public CreateScreensTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		new MainMenuScreen();
		new MainMenu();
		
		loader.renderer = new SidechainEffect();
		loader.input = new RingTuner();
		loader.audio = new TwinkleEffect();
		
		loader.camera = new IntroScreen();
		loader.assets = new CreditsScreen();
	}
}
