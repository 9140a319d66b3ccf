package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The start-up listener of the ScreenStack. Built on the UI thread, it creates the executor and
 * prepares the preferences store; on the GL thread, after GameApp's first frame has loaded the
 * shader sources, it builds the palette and the programs and then starts Game_Loader, which takes
 * over as the listener.
 */
final class StartupListener implements Updatable {
	private final TaskQueue queue = new TaskQueue();

	StartupListener() {
		Globals2.executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
		// The store must be prepared before anything writes to it.
		Globals2.futureQueue.submit(Task.forKind(TaskKind.sql_late_init));
		queue.enqueue(new StartupTask());
		queue.enqueue(new GameInitializer());
		queue.enqueue(new CreateRendererTask());
		queue.enqueue(new GameLoaderStarter());
		queue.ready = true;
	}

	@Override
	public void update() {
		queue.drain();
	}
}
