package unnamed;

/**
 * Per-pointer touch state between the Host and the top screen, filled by GameApp each frame in
 * the 1700x1000 virtual screen. A pointer marked done is ignored until it is lifted.
 */
final class Pointers {
	final Host source = Globals.host;
	final int width = Globals.view.getWidth();
	final int height = Globals.view.getHeight();
	final boolean[] started = new boolean[20];
	final boolean[] done = new boolean[20];
	final float[] x = new float[20];
	final float[] y = new float[20];
	final float[] anchorX = new float[20];
	final float[] anchorY = new float[20];
	final int[] age = new int[20];
	final int[] stillFrames = new int[20];

	/**
	 * Called with the screen that is being covered or removed: lifts its live pointers, keeps them
	 * from reaching the next screen, and hides it.
	 */
	final void release(Screen outgoing) {
		for (int i = 0; i < started.length; ++i) {
			if (started[i]) {
				if (outgoing != null) {
					outgoing.handleTouch(Event.TOUCH_UP, i, x[i], y[i]);
				}
				started[i] = false;
				done[i] = true;
			}
		}
		if (outgoing != null) {
			outgoing.onHide();
		}
	}
}
