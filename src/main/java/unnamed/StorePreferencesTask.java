package unnamed;

final class StorePreferencesTask implements Runnable {
	@Override
	public final void run() {
		SavedPreferences savedPreferences = null;
		Engine.preferences = savedPreferences;
		Engine.preferencesStore.write(null);
	}
}
