package unnamed;

final class StorePreferencesTask implements Runnable {
	@Override
	public final void run() {
		SavedPreferences savedPreferences = null;
		Globals2.savedPreferences = savedPreferences;
		Globals2.preferencesStore.write(null);
	}
}
