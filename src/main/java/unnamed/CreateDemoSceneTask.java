package unnamed;

import ca.fendelix.gs.Game_Loader;

// Load a sample level.
public final class CreateDemoSceneTask implements Runnable {
	private Game_Loader loader;
	
	public CreateDemoSceneTask(Game_Loader loader) { this.loader = loader; }
	
	@Override
	public void run() {
		loader.config = new ColorPickerScreen();
		
		Bounds snapshot = new Bounds(1700.0f, 1000.0f, 0.0f, 0.0f, 500.0f, 500.0f);
		// Uses levelTexture, tileSetA[0], tileB and Globals2.scale, so the sun, galaxy0 and vortex
		// loads must run first.
		Emitter[] actors = new Emitter[] {
				new TexturedSprite(100.0f, 100.0f, 100.0f, 100.0f, GameGlobals.levelTexture.textureId, 500),
				new TexturedSprite(200.0f, 200.0f, 100.0f, 100.0f, GameGlobals.levelTexture.textureId, 500),
				new TexturedSprite(300.0f, 300.0f, 100.0f, 100.0f, GameGlobals.levelTexture.textureId, 500),
			
				new PhysicsBall(850.0f, 500.0f, 200.0f, 200.0f, 0.0f, false),
				// The goal LevelScene needs, far from where the ball rests.
				new DriftBall(1500.0f, 850.0f, 100.0f, 100.0f, -0.005f),
				new SpringMesh(0.0f, 0.0f, Globals2.scale * 2.0f, Globals2.scale * 2.0f),
			};
		LevelScene scene = new LevelScene(snapshot, actors, GameGlobals.tileSetA[0], -1);
		
		FixedStepRunner runner = new FixedStepRunner();
		// One runner goes to both ShakeTest and GameScreen; setScene then binds this scene to it
		// and resets it.
		loader.fonts = new ShakeTest(runner, scene);
		loader.scene = new GameScreen(runner);
		loader.scene.setScene(scene);
	}
}
