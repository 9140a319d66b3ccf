/*
 * A win screen that fades in its banner and then its exit button: once the renderer camera's alpha
 * drops below 0.01 a 90-tick countdown starts, after it expires the banner's alpha rises by 0.01
 * per update, and once that passes 0.99 the exit button's alpha rises the same way. Touching the
 * exit button inserts flashScreen below the top of Globals2.state.
 */
package unnamed;

// Screen shown on winning the game.
public final class WinScreen extends Screen {
	private Countdown timer = new Countdown();
	/**
	 * These initializers need tileSetA[4], tileI, tileG and tileE already loaded.
	 */
	private TexturedSprite background = new TexturedSprite(850.0f, 500.0f, 1700.0f, 1000.0f, GameGlobals.tileSetA[4].textureId, 50);
	private TexturedSprite logo = new TexturedSprite(GameGlobals.tileI);
	private Label winBanner = new Label(GameGlobals.tileG);
	private Label exitButton = new Label(200.0f, 50.0f, 400.0f, 64.0f, 0.0f, GameGlobals.tileE.textureId, 99999);
	private PhysicsBall spinner = new PhysicsBall(1400.0f, 300.0f, 200.0f, 200.0f, 0.01f, true);

	@Override
	public void onShow() {
		timer.reset();
		// Both alphas restart at 0 on each show, so the fade sequence replays.
		winBanner.alpha = 0.0f;
		exitButton.alpha = 0.0f;
		Globals2.renderer.setMode(0, 10, 0);
	}
	
	@Override
	public void handleTouch(int type, int pointer, float x, float y) {
		if (Event.TOUCH_MOVE == type && (exitButton.contains(x, y))) {
			Globals2.state.insertBelowTop(GameGlobals.game.flashScreen);
		}
	}
	
	@Override
	public void onHide() { }
	
	@Override
	public void update() {
		timer.tick();
		spinner.update();
		exitButton.update();
		logo.update();
		background.update();
		winBanner.update();
		
		// The 90-tick timer starts only once camera alpha is below 0.01 and the timer isn't already
		// running.
		if (Globals2.renderer.camera.alpha < 0.01f && !timer.running) {
			timer.start(90);
		}
		
		if (timer.expired) {
			winBanner.alpha += 0.01f;
		}
		
		if (winBanner.alpha > 0.99f) {
			exitButton.alpha += 0.01f;
		}
	}
	
	@Override
	public void draw() {
		spinner.draw();
		exitButton.draw();
		logo.draw();
		background.draw();
		winBanner.draw();
	}
}
