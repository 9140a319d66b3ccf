package unnamed;

final class LoadPreferencesTask implements Runnable {
	@Override
	public final void run() {
		// Publishes to Engine before dispatching LOADED, because Game_Loader reads
		// Engine.preferences in its handler.
		SavedPreferences savedPreferences = Engine.preferencesStore
				.read();
		Engine.preferences = savedPreferences;
		Engine.broadcaster.dispatch(ScreenId.LOADER, EventType.LOADED,
				savedPreferences);
	}
}
