/*
 * Storage contract for SavedPreferences; the SQL implementation needs prepare to run before write.
 */
package unnamed;

public interface PreferencesStore {
	void prepare();
	boolean write(SavedPreferences arg0);
	SavedPreferences read();
}
