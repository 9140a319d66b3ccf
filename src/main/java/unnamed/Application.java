package unnamed;

/**
 * The game as the host drives it: update once per GL frame, priority raised once on the GL
 * thread, and the activity's pause and resume.
 */
public abstract class Application {
	public abstract void update();

	public abstract void boostPriority();

	public abstract void onPause();

	public abstract void onResume();
}
