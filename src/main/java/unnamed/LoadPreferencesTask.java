package unnamed;

final class LoadPreferencesTask implements Runnable {
	@Override
	public final void run() {
		// Publishes to Globals2 before dispatching LOADED, because Game_Loader reads
		// Globals2.savedPreferences in its handler.
		SavedPreferences savedPreferences = Globals2.preferencesStore
				.read();
		Globals2.savedPreferences = savedPreferences;
		Globals2.resultBroadcaster.dispatch(ScreenId.LOADER, EventType.LOADED,
				savedPreferences);
	}
}
