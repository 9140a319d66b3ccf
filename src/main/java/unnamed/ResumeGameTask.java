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
		loader.loadFuture = Globals2.executor.submit(loader.frameTask);
		
		if (Globals2.savedPrefs != null) {
			GameGlobals.preferences = (Game_Preferences)(Globals2.savedPrefs.instance);
			
		} else {
			// Without saved preferences, loader.handler runs on taskRunner instead.
			Globals2.taskRunner.execute(loader.handler);
		}
	}
}
