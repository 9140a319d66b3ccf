package unnamed;

import ca.fendelix.gs.Game_Loader;
import ca.fendelix.gs.Game_Preferences;

// Starts the background load, then resumes from saved preferences if there are any.
public final class ResumeGameTask implements Runnable {
	private Game_Loader loader;
	
	public ResumeGameTask(Game_Loader loader) { this.loader = loader; }

	@Override
	public void run() {
		// Submitted before the branch, so it runs either way; CreateRenderersTask waits on this
		// future.
		loader.loadFuture = Globals2.executor.submit(loader.shaderLoadTask);
		
		if (Globals2.savedPreferences != null) {
			GameGlobals.preferences = (Game_Preferences)(Globals2.savedPreferences.instance);
			
		} else {
			// Without saved preferences, loader.handler is registered for LOADED first, so the
			// load cannot finish before it listens.
			Globals2.resultBroadcaster.register(loader.handler);
			Globals2.futureQueue.submit(Task.forKind(TaskKind.local_load_preferences));
		}
	}
}
