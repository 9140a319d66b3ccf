/*
 * Update step run on the physics_thread worker: refreshes the renderer, updates the top screen,
 * then bumps transient signal levels.
 */
package unnamed;

final class UpdateTask implements Runnable {
	private ScreenStack screenStack;

	UpdateTask(ScreenStack stack) {
		this.screenStack = stack;
	}

	@Override
	public final void run() {
		Globals2.renderer.refresh();
		this.screenStack.screens[this.screenStack.top].update();
		SignalLevels.bumpTransient();
	}
}
