package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ca.fendelix.engine.AndroidLauncher;
import ca.fendelix.gs.Game_Preferences;

/**
 * Plays the Android host around the game under Robolectric: creates the activity, does the GL
 * thread's part (surface created, changed, one onDrawFrame a frame), the device's part (media
 * registered with ShadowMediaPlayer, the clock advanced 16 ms a frame) and feeds touches as
 * MotionEvents, given in the 1700x1000 screen coordinates (y up) that the screens use.
 */
final class GameDriver {
	static final int WIDTH = 1700;
	static final int HEIGHT = 1000;

	final ActivityController<AndroidLauncher> controller;
	final GameViewHolder holder;
	/** Runs after every frame (the start prints from it). */
	Runnable afterFrame = () -> { };
	/** Whether the queue was empty right after the last frameBatches() flushed it. */
	boolean flushEmptied;
	private long downTime;

	private GameDriver(ActivityController<AndroidLauncher> controller) {
		this.controller = controller;
		this.holder = (GameViewHolder) Globals.view;
	}

	/** Starts the game: the activity, then the GL surface. */
	static GameDriver start() {
		// A device would decode the files: here every asset plays as a 20 s track.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		GameDriver driver = new GameDriver(
				Robolectric.buildActivity(AndroidLauncher.class).setup());
		driver.holder.onSurfaceCreated(null, null);
		driver.holder.onSurfaceChanged(null, WIDTH, HEIGHT);
		return driver;
	}

	/**
	 * One frame of the GL thread, then 16 ms of the host's clock. Robolectric's looper checks that
	 * the first message is due, then takes the first message: if the music thread releases a clip
	 * in between (its messages go), a later one runs early, such as a playing clip's completion at
	 * 20 s. A device's looper has no such gap, so the looper runs once the frame's music pass,
	 * which holds the player, is over.
	 */
	void frame() {
		holder.onDrawFrame(null);
		synchronized (Globals2.music) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		afterFrame.run();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs frames until the condition holds; false if it never did within the limit. */
	boolean runUntil(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			if (condition.getAsBoolean())
				return true;
			frame();
		}
		return condition.getAsBoolean();
	}

	/**
	 * Pushes a screen between frames once the update and render workers have finished their runs,
	 * then lets both run again on the new top.
	 */
	void push(Screen screen) {
		betweenRuns(() -> Globals2.state.push(screen));
	}

	/**
	 * Waits for the two workers' runs, copies the queue the render worker left, then does the GL
	 * thread's tail of a frame (flush, start both workers again), as GameApp does.
	 */
	List<RenderBatch> frameBatches() throws ReflectiveOperationException {
		List<RenderBatch> queue = field(Globals2.sprites, "batches");
		List<RenderBatch> frame = new ArrayList<>();
		betweenRuns(() -> {
			frame.addAll(queue);
			Globals2.sprites.flush();
			flushEmptied = queue.isEmpty();
		});
		return frame;
	}

	/** Runs the step once both workers have finished their runs, then starts both again. */
	private static void betweenRuns(Runnable step) {
		ScreenStack state = Globals2.state;
		state.updateThread.await();
		state.renderThread.await();
		step.run();
		state.renderThread.signal();
		state.updateThread.signal();
	}

	static Screen top() {
		ScreenStack state = Globals2.state;
		return state == null || state.screens == null ? null : state.screens[state.top];
	}

	static int saveCount() {
		Game_Preferences preferences = GameGlobals.preferences;
		return preferences == null ? Integer.MIN_VALUE : preferences.saveCount;
	}

	/** Runs until the logo has been replaced by the planet-select screen. */
	boolean toPlanetSelect() {
		return runUntil(() -> top() instanceof PlanetSelectScreen
				&& GameGlobals.preferences != null, 3000);
	}

	/** Taps Play on planet select, then runs until a screen of the given class is on top. */
	boolean play(Class<? extends Screen> opens, int maxFrames) {
		tap(850, 350);
		return runUntil(() -> opens.isInstance(top()), maxFrames);
	}

	/** Play with the given stored progress, which picks the screen it opens. */
	boolean play(int saveCount, Class<? extends Screen> opens, int maxFrames) {
		GameGlobals.preferences.saveCount = saveCount;
		return play(opens, maxFrames);
	}

	/** Puts the level's ball at (x, y), under the level's lock. */
	static void place(LevelScene level, float x, float y) {
		synchronized (level) {
			level.player.x = x;
			level.player.y = y;
		}
	}

	/** A private field's value, declared by the owner's class or one of its superclasses. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException next) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	void press(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		send(MotionEvent.ACTION_DOWN, x, y);
	}

	void move(float x, float y) {
		send(MotionEvent.ACTION_MOVE, x, y);
	}

	void release(float x, float y) {
		send(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger down for a few frames, then lifted. */
	void tap(float x, float y) {
		press(x, y);
		frames(3);
		release(x, y);
		frames(2);
	}

	/** Press, move in steps over the given frames, release. */
	void drag(float x0, float y0, float x1, float y1, int steps) {
		press(x0, y0);
		frame();
		for (int i = 1; i <= steps; i++) {
			move(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
			frame();
		}
		release(x1, y1);
		frames(2);
	}

	private void send(int action, float x, float y) {
		// The game reads touches in view pixels over the surface size (y down).
		float px = x * holder.getWidth() / WIDTH;
		float py = holder.getHeight() - y * holder.getHeight() / HEIGHT;
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
				action, px, py, 0);
		holder.view.dispatchTouchEvent(event);
		event.recycle();
	}
}
