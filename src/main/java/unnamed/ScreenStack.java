/*
 * Keeps screens in a 20-slot array, with screens[top] as the current screen. Two workers read that
 * slot: the render worker draws it and the update worker updates it. push and pop release the
 * outgoing screen's pointers first, and pop exits the app once the stack falls to slot 0.
 */
package unnamed;

public final class ScreenStack {
	int depth = 0;
	public volatile int top = 0;
	public Screen[] screens;
	public Updatable listener;
	boolean paused;
	int frameCount;
	long frameStartNanos;
	long lastFrameNanos;
	long totalNanos;
	WorkerThread updateThread;
	WorkerThread renderThread;
	private Runnable renderTask;
	private Runnable updateTask;
	LogoScreen logo;
	Pointers pointers;

	public ScreenStack() {
		this.frameCount = 0;
		this.frameStartNanos = 0L;
		this.lastFrameNanos = 0L;
		this.totalNanos = 0L;
		this.renderTask = new RenderTask(this);
		// Mode 0 leaves the render worker unprimed, while mode 2 primes the update worker so it
		// hands a token over before its first run.
		this.renderThread = new WorkerThread(this.renderTask, 0,
				"Graphics enqueue");
		this.updateTask = new UpdateTask(this);
		this.updateThread = new WorkerThread(this.updateTask, 2, "physics_thread");
		this.top = 0;
		new ColorTween(Easing.LINEAR, 1.0f, 0.0f, 1.0f, 1.0f);
		this.screens = new Screen[20];
	}

	/**
	 * Decrements top. At 0 or below it calls exit and pins top at 0, so slot 0 is never resumed;
	 * otherwise a non-null new top is resumed. For example, top 2 becomes 1 and
	 * screens[1].onResume() runs, while top 1 becomes 0 and the app exits.
	 */
	public final void pop() {
		Screen screen = this.screens[this.top];
		this.pointers.release(screen);
		--this.top;
		if (this.top <= 0) {
			Globals.launcher.exit();
			this.top = 0;
		} else if ((this.top < 0) || (this.screens[this.top] != null)) {
			this.screens[this.top].onResume();
		}
	}

	public final void push(Screen screen) {
		if (screen == null) {
			throw new Error("Attempted to add a null screen!");
		}
		this.pointers.release(this.screens[this.top]);
		// The render and update workers read screens[top]: the screen is shown before top reaches it.
		this.screens[this.top + 1] = screen;
		screen.onShow();
		++this.top;
	}

	/**
	 * Replaces the current screen. With A at top 1, A moves to slot 2 and S goes to slot 1 and is
	 * shown; pop then releases A, returns top to 1 and resumes S.
	 */
	public final void insertBelowTop(Screen screen) {
		this.screens[this.top + 1] = this.screens[this.top];
		++this.top;
		this.screens[this.top - 1] = screen;
		screen.onShow();
		this.pop();
	}
}
