/*
 * The screen before a level starts: touching Play starts a 100-tick countdown while the planet
 * ball's y velocity grows, and when the countdown expires the saved saveCount picks the help
 * screen, the score screen or a LevelData scene loaded into overlayScreen. The backdrop's texture
 * region follows the planet's height on each update, and onShow and onHide both stop the countdown
 * and park the planet at rest.
 */
package unnamed;

import ca.fendelix.gs.Game_Preferences;

// Screen to select a planet to play, from the map.
public final class PlanetSelectScreen extends Screen {
	private TexturedSprite panel;				// Backdrop.
	private PhysicsBall planet;
	private Countdown transition;				// Countdown to play.
	private TexturedSprite titleLabel;
	private TexturedSprite playButton;
	private TexturedSprite backButton;
	
	/**
	 * Reads tileC, tileD and tileF, so LoadTitleTask and LoadUiTask must run before construction.
	 */
	PlanetSelectScreen(Texture galaxyTile) {
		// The trailing fractions are only the starting values; update calls setTextureRegion on the panel
		// every frame.
		panel = new TexturedSprite(850.0f, 500.0f, 1700.0f, 1000.0f, 0.0f, galaxyTile.textureId, 0.125f, 0.125f, 0.875f, 0.875f, 10);
		planet = new PhysicsBall(850.0f, 700.0f, 200.0f, 200.0f, 0.01f, true);
		transition = new Countdown();
		
		titleLabel = new TexturedSprite(850.0f, 500.0f, 523.2f, 36.0f, GameGlobals.tileC.textureId, 10500);
		playButton = new TexturedSprite(850.0f, 350.0f, 523.2f, 73.200005f, GameGlobals.tileD.textureId, 10011);
		backButton = new TexturedSprite(850.0f, 200.0f, 523.2f, 73.200005f, GameGlobals.tileF.textureId, 10012);
	}
	
	@Override
	public void onShow() {
		if (Globals2.savedPreferences != null) {
			SavedPreferences saved = Globals2.savedPreferences;
		}

		Globals2.palette.dirty = false;
		Globals2.palette.highlight.reset();
		
		SlotTable bg = Globals2.palette.shadow;
		SlotTable fg = Globals2.palette.base;
		
		Globals2.renderer.setClearColor(0.0f, 0.0f, 0.0f);
		Globals2.renderer.setMode(0, 20, 0);
		
		// onHide repeats this same reset, so the screen starts with the countdown stopped and the
		// planet at rest at (850, 650) however it was last left.
		transition.reset();
		planet.velocityY = 0.0f;
		planet.velocityX = 0.0f;
		planet.x = 850.0f;
		planet.y = 650.0f;
	}
	
	@Override
	public void onHide() {
		Globals2.renderer.setClearColor(0.0f, 0.0f, 0.0f);
		Globals2.renderer.setMode(0, 20, 0);
		
		transition.reset();
		planet.velocityY = 0.0f;
		planet.velocityX = 0.0f;
		planet.x = 850.0f;
		planet.y = 650.0f;
	}

	@Override
	public void handleTouch(int type, int pointer, float x, float y) {
		// Touches are ignored while the countdown runs, so Play can't restart it and Back can't
		// push a screen mid-transition.
		if (!transition.running && type == Event.TOUCH_MOVE) {
			if (playButton.contains(x, y)) {
				// Play only starts the countdown, resets the view with 10, disposes bufferA and
				// resets the palette; the level is chosen when the countdown expires in update.
				transition.start(100);
				Globals2.renderer.resetView(10);
				GameGlobals.bufferA.dispose();
				Globals2.palette.reset();
			}
			
			if (backButton.contains(x, y)) {
				Globals2.state.push(GameGlobals.game.optionsMenu);
			}
		}
	}

	@Override
	public void update() {
		Globals2.sprites.select(0);
		transition.tick();
		
		titleLabel.update();
		playButton.update();
		backButton.update();
		
		// At the rest height 650, t = 50 / 400 = 0.125, giving v values 0.79375 and 0.01375 for
		// the region; t then goes through MathUtil.clamp with 1.
		float t = MathUtil.remap(planet.y - 600.0f, 0.0f, 400.0f, 0.0f, 1.0f);
		t = MathUtil.clamp(t, 1.0f);
		panel.setTextureRegion(0.11f, t * 0.11f + 0.78f, 0.89f, t * 0.11f);
		panel.update();
		planet.update();
		if (transition.running) {
			// The push grows by 0.1 each update, so over the 100-tick countdown the planet's y
			// velocity gains 10.
			planet.velocityY += 0.1f;
		}
		if (transition.expired) {
			// Reads savedPreferences without a null check. -1 and 5 go to their own screens; any other
			// value indexes LevelData.levels and must be within its bounds.
			int planetId = ((Game_Preferences)(Globals2.savedPreferences.instance)).saveCount;
			if (planetId == -1) {
				Globals2.state.push(GameGlobals.game.helpScreen);
			} else if (planetId == 5) {
				Globals2.state.push(GameGlobals.game.scoreScreen);
			} else {
				LevelScene level = LevelData.levels[planetId];
				GameGlobals.game.overlayScreen.setScene(level);
				Globals2.state.push(GameGlobals.game.overlayScreen);
			}
		}
	}

	@Override
	public void draw() {
		playButton.draw();
		backButton.draw();
		titleLabel.draw();
		panel.draw();
		planet.draw();
	}
}
