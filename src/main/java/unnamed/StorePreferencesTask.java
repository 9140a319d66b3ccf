/*
 * Writes the current Globals2.savedPreferences through the store; the SQL store needs prepare to
 * have run first.
 */
package unnamed;

final class StorePreferencesTask implements Runnable {
	@Override
	public final void run() {
		SavedPreferences savedPreferences = Globals2.savedPreferences;
		Globals2.preferencesStore.write(savedPreferences);
	}
}
