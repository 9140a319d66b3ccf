/*
 * Wraps a runnable and, once submitted, its Future. forKind maps four TaskKinds to runnables, and
 * every other kind gets a Task with null work.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Task {
	public boolean failed;
	Future future;
	Runnable work;

	public Task(Runnable task) {
		super();
		failed = false;
		work = task;
	}

	public static Task forKind(Poolable id) {
		Runnable handler = null;
		if (id instanceof TaskKind) {
			if (id == TaskKind.local_load_preferences) {
				handler = (new LoadPreferencesTask());
			} else if (id == TaskKind.local_store_preferences) {
				handler = (new StorePreferencesTask());
			} else if (id == TaskKind.sql_late_init) {
				handler = (new LateInitTask());
			} else if (id == TaskKind.game_loader_submit) {
				handler = (new GameLoaderSubmitTask());
			}
		}
		return new Task(handler);
	}

	/**
	 * The future must already be set by submission. Finished work that threw sets failed and still
	 * returns false, so callers check failed to tell a failure from work that has not finished.
	 */
	public final boolean isComplete() {
		boolean value = false;
		if (this.future.isDone()) {
			try {
				this.future.get();
				value = true;
			} catch (ExecutionException ee) {
				this.failed = true;
				String errorMsg = ee.getMessage();
			} catch (InterruptedException ie) {
				throw new Error(ie);
			}
		}
		return value;
	}
}
