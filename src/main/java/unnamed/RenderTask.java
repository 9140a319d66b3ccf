package unnamed;

final class RenderTask implements Runnable {
	private ScreenStack screenStack;

	RenderTask(ScreenStack stack) {
		this.screenStack = stack;
	}

	@Override
	public final void run() {
		FrameRenderer renderer = Engine.renderer;
		if ((!renderer.renderer.isBusy())
				&& (!(renderer.camera.zoom < 0.0001))) {
			// Matrix entries depend on the current render mode
			float[] transformMatrix = renderer.batch.matrix;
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
			// Row 0 of the transform carries camera x, y, z and zoom, in that order.
			renderer.batch.transform.values[0][0] = renderer.camera.x;
			renderer.batch.transform.values[0][1] = renderer.camera.y;
			renderer.batch.transform.values[0][2] = renderer.camera.z;
			renderer.batch.transform.values[0][3] = renderer.camera.zoom;
			Engine.musicThread.submit(renderer.batch);
		}
		this.screenStack.screens[this.screenStack.top].draw();
		if (Engine.preferences != null) {
			SavedPreferences p = Engine.preferences;
		}
		if (Engine.preferences != null) {
			SavedPreferences p = Engine.preferences;
		}
		// The music thread is updated and flushed every frame, even when no batch was submitted.
		Engine.musicThread.update();
		Engine.musicThread.flush();
	}
}
