package unnamed;

// Screen to play an individual level.
public final class GameScreen extends Screen {
	private FixedStepRunner runner;
	private LevelScene scene;
	private TexturedSprite exitButton;
	
	public GameScreen(FixedStepRunner runner) {
		this.runner = runner;
		scene = new LevelScene(new Bounds(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new Emitter[] {}, GameGlobals.tileSetA[0], -1);
		exitButton = new TexturedSprite(200.0f, 50.0f, 400.0f, 64.0f, GameGlobals.tileE.textureId, 99999);
	}

	@Override
	public void onShow() {
		Globals2.renderer.setClearColor(0.0f, 0.0f, 0.0f);
		Globals2.renderer.setMode(0, 20, 1);
	}

	/**
	 * handleTouch, setScene, update and draw all lock this screen, so a scene swap can't interleave
	 * with touch mapping or drawing.
	 */
	@Override
	public synchronized void handleTouch(int type, int pointer, float x, float y) {
		if (type != Event.TOUCH_MOVE) {
			return;
		}
		Bounds r = scene.snapshot;
		// The hit test includes the edges of the snapshot's screen rectangle.
		boolean inScene = x >= r.screenX && x <= r.screenX + r.viewWidth && y >= r.screenY && y <= r.screenY + r.viewHeight;
		
		if (inScene) {
			Bounds bounds = scene.snapshot;
			float minX = bounds.screenX;
			float maxX = bounds.screenX + bounds.viewWidth;
			float minZ = bounds.x;
			float maxZ = bounds.x + bounds.width;
			// Example: with screenX 100, viewWidth 1700, x 0 and width 500, x = 950 maps to 425 /
			// 850 * 500 = 250.
			float remappedX = MathUtil.remap(x, minX, maxX, minZ, maxZ);
			
			bounds = scene.snapshot;
			minX = bounds.screenY;
			maxX = bounds.screenY + bounds.viewHeight;
			minZ = bounds.y;
			maxZ = bounds.y + bounds.height;
			float remappedY = MathUtil.remap(y, minX, maxX, minZ, maxZ);
			
			runner.queueCommand(type, pointer, remappedX, remappedY);
		}

		if (exitButton.contains(x, y)) { 
			Globals2.state.pop();
		}
	}

	public synchronized void setScene(LevelScene scene) {
		// runner.scene is assigned before reset, so reset runs with the new scene already in
		// place.
		this.scene = scene;
		runner.scene = scene;
		runner.reset();
	}
	
	@Override
	public synchronized void update() {
		/*
		 * Fixed timestep update, in steps of 1/240 s.
		 */
		long now = System.nanoTime();
		// 4166666 ns is about 1/240 s. Elapsed 10,000,000 ns gives 2 steps with 1,666,668 left
		// over.
		long ticks = now - runner.lastTime;
		int pendingSteps = 0;
		// Strictly greater: exactly 4166666 ns yields no step.
		while (ticks > 4166666L) {
			pendingSteps++;
			ticks -= 4166666L;
		}
		runner.pendingSteps += pendingSteps;
		runner.run();
	}
	
	@Override
	public synchronized void draw() {
		Globals2.sprites.select(2);
		exitButton.draw();
		
		LevelScene scene = this.scene;
		Bounds snapshot = scene.snapshot;
		snapshot.drawSprites(scene.actors, scene.activeCount);

		// Normalised by 850 and 500, so a player at (850, 500) gives focus (1, 1).
		float focusX = scene.player.x / 850.0f;
		float focusY = scene.player.y / 500.0f;
		Bounds s = scene.shadowA;
		// Each frame moves 20% toward its target. Layers A, B and C scale by 500, 250 and 125, and
		// y is further divided by 1.7; with focusX 1, A's x goes from 0 to 100 in one frame.
		s.x = (s.x * 0.8f) + 0.19999999f * focusX * 500.0f;
		s.y = (s.y * 0.8f) + 0.19999999f * focusY * 500.0f / 1.7f;
		s.width = 1700.0f;
		s.height = 1000.0f;
		s = scene.shadowB;
		s.x = (s.x * 0.8f) + 0.19999999f * focusX * 250.0f;
		s.y = (s.y * 0.8f) + 0.19999999f * focusY * 250.0f / 1.7f;	
		s.width = 1700.0f;
		s.height = 1000.0f;
		s = scene.shadowC;
		s.x = (s.x * 0.8f) + 0.19999999f * focusX * 125.0f;
		s.y = (s.y * 0.8f) + 0.19999999f * focusY * 125.0f / 1.7f;
		s.width = 1700.0f;
		s.height = 1000.0f;
		scene.shadowA.drawSprites(scene.sparksLarge, scene.sparksLarge.length);
		scene.shadowC.drawSprites(scene.sparksSmall, scene.sparksSmall.length);
		scene.shadowB.drawSprites(scene.sparksMedium, scene.sparksMedium.length);
		
		// The /4 and /0.25 cancel, leaving focusX * 0.06: focusX 1 gives 0.06.
		float cX = focusX / 4.0f * 0.06f / 0.25f + 0.0f;
		float cY = focusY / 4.0f * 0.06f / 0.25f + 0.0f;
		scene.camera.setTextureRegion(cX, 0.88f + cY, 0.88f + cX, cY);
	
		// Flat rotation.
		scene.camera.drawNext(scene.camera.x, scene.camera.y, scene.camera.width, scene.camera.height, 0.0f);
		
		scene.effect.drawNext(scene.effect.x, scene.effect.y, scene.effect.width, scene.effect.height, 0.0f);
	}
}
