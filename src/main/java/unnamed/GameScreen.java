package unnamed;

// Screen to play an individual level.
public final class GameScreen extends Screen {
	private FixedStepRunner runner;
	private LevelScene scene;
	private TexturedSprite exitButton;
	
	public GameScreen(FixedStepRunner runner) {
		this.runner = runner;
		scene = new LevelScene(new Bounds(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new Emitter[] {}, GameGlobals.tileSetA[0], -1);
		exitButton = new TexturedSprite(200.0f, 50.0f, 400.0f, 64.0f, GameGlobals.tileE.base, 99999);
	}

	@Override
	public void onShow() {
		Globals2.renderState.setClearColor(0.0f, 0.0f, 0.0f);
		Globals2.renderState.setCameraPreset(0, 20, 1);
	}

	/**
	 * onTouch, setScene, update and render all lock this screen, so a scene swap can't interleave
	 * with touch mapping or drawing.
	 */
	@Override
	public synchronized void onTouch(int type, int pointer, float x, float y) {
		if (type != Event.TOUCH) {
			return;
		}
		Bounds r = scene.snapshot;
		// The hit test includes the edges of the snapshot's screen rectangle.
		boolean inScene = x >= r.screenX && x <= r.screenX + r.width && y >= r.screenY && y <= r.screenY + r.height;
		
		if (inScene) {
			Bounds bounds = scene.snapshot;
			float minX = bounds.screenX;
			float maxX = bounds.screenX + bounds.width;
			float minZ = bounds.posX;
			float maxZ = bounds.posX + bounds.extentX;
			// Example: with screenX 100, width 1700, posX 0 and extentX 500, x = 950 maps to 425 /
			// 850 * 500 = 250.
			float remappedX = MathUtil.remap(x, minX, maxX, minZ, maxZ);
			
			bounds = scene.snapshot;
			minX = bounds.screenY;
			maxX = bounds.screenY + bounds.height;
			minZ = bounds.posY;
			maxZ = bounds.posY + bounds.extentY;
			float remappedY = MathUtil.remap(y, minX, maxX, minZ, maxZ);
			
			runner.queueCommand(type, pointer, remappedX, remappedY);
		}

		if (exitButton.contains(x, y)) { 
			Globals2.sceneManager.exit();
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
	public synchronized void render() {
		Globals2.drawLayers.select(2);
		exitButton.draw();
		
		LevelScene scene = this.scene;
		Bounds snapshot = scene.snapshot;
		snapshot.set(scene.actors, scene.activeCount);

		// Normalised by 850 and 500, so a player at (850, 500) gives focus (1, 1).
		float focusX = scene.player.x / 850.0f;
		float focusY = scene.player.y / 500.0f;
		Bounds s = scene.shadowA;
		// Each frame moves 20% toward its target. Layers A, B and C scale by 500, 250 and 125, and
		// y is further divided by 1.7; with focusX 1, A's posX goes from 0 to 100 in one frame.
		s.posX = (s.posX * 0.8f) + 0.19999999f * focusX * 500.0f;
		s.posY = (s.posY * 0.8f) + 0.19999999f * focusY * 500.0f / 1.7f;
		s.extentX = 1700.0f;
		s.height = 1000.0f;
		s = scene.shadowB;
		s.posX = (s.posX * 0.8f) + 0.19999999f * focusX * 250.0f;
		s.posY = (s.posY * 0.8f) + 0.19999999f * focusY * 250.0f / 1.7f;	
		s.extentX = 1700.0f;
		s.height = 1000.0f;
		s = scene.shadowC;
		s.posX = (s.posX * 0.8f) + 0.19999999f * focusX * 125.0f;
		s.posY = (s.posY * 0.8f) + 0.19999999f * focusY * 125.0f / 1.7f;
		s.extentX = 1700.0f;
		s.height = 1000.0f;
		scene.shadowA.set(scene.sparksLarge, scene.sparksLarge.length);
		scene.shadowC.set(scene.sparksSmall, scene.sparksSmall.length);
		scene.shadowB.set(scene.sparksMedium, scene.sparksMedium.length);
		
		// The /4 and /0.25 cancel, leaving focusX * 0.06: focusX 1 gives 0.06.
		float cX = focusX / 4.0f * 0.06f / 0.25f + 0.0f;
		float cY = focusY / 4.0f * 0.06f / 0.25f + 0.0f;
		scene.camera2.setRect(cX, 0.88f + cY, 0.88f + cX, cY);
	
		// Flat rotation.
		scene.camera2.setRectAngle(scene.camera2.x, scene.camera2.y, scene.camera2.width, scene.camera2.height, 0.0f);
		
		scene.effect.setRectAngle(scene.effect.x, scene.effect.y, scene.effect.width, scene.effect.height, 0.0f);
	}
}
