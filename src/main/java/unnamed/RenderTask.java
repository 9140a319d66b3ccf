package unnamed;

final class RenderTask implements Runnable {
	private ScreenStack screenStack;

	RenderTask(ScreenStack stack) {
		this.screenStack = stack;
	}

	@Override
	public final void run() {
		FrameRenderer renderer = Globals2.renderer;
		if ((!renderer.renderer.isReady())
				&& (!(renderer.camera.alpha < 0.0001))) {
			// Matrix entries depend on the current render mode
			float[] transformMatrix = renderer.batch.vertices;
			if (renderer.mode == 1) {
				transformMatrix[7] = -1;
				transformMatrix[15] = 1;
				transformMatrix[23] = 100;
				transformMatrix[31] = 10;
			} else if (renderer.mode == 0) {
				transformMatrix[7] = 10;
				transformMatrix[15] = 100;
				transformMatrix[23] = 1;
				transformMatrix[31] = -1;
			} else if (renderer.mode == 2) {
				transformMatrix[7] = 1;
				transformMatrix[15] = -1;
				transformMatrix[23] = 10;
				transformMatrix[31] = 100;
			} else {
				transformMatrix[7] = 100;
				transformMatrix[15] = 10;
				transformMatrix[23] = -1;
				transformMatrix[31] = 1;
			}
			// Row 0 of the uniforms carries the fade colour red, green, blue and alpha, in that order.
			renderer.batch.layout.uniforms[0][0] = renderer.camera.red;
			renderer.batch.layout.uniforms[0][1] = renderer.camera.green;
			renderer.batch.layout.uniforms[0][2] = renderer.camera.blue;
			renderer.batch.layout.uniforms[0][3] = renderer.camera.alpha;
			Globals2.sprites.submit(renderer.batch);
		}
		this.screenStack.screens[this.screenStack.top].draw();
		if (Globals2.savedPreferences != null) {
			SavedPreferences p = Globals2.savedPreferences;
		}
		if (Globals2.savedPreferences != null) {
			SavedPreferences p = Globals2.savedPreferences;
		}
		// The queue is sorted every frame, even when no batch was submitted; the GL thread draws it.
		Globals2.sprites.update();
	}
}
