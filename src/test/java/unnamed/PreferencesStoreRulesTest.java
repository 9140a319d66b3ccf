/*
 * Works the preferences row directly through SqlPreferencesStore on a database the test opens: an
 * empty, garbled or deleted row reads back as defaults with saveCount -1, lowering the version
 * before a reopen resets the row, and the store task writes the preferences object held in
 * Globals2.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.fendelix.gs.Game_Preferences;

/** Issue 4: the stored row's rules, without a running game. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreRulesTest {
	private static int saveCountIn(SQLiteDatabase db) {
		return ((Game_Preferences) new SqlPreferencesStore(db).read().instance).saveCount;
	}

	private static SQLiteDatabase open() {
		Globals2.loaderPackage = "ca.fendelix.gs";
		return new PreferencesDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/**
	 * Passes saveCount - 1 because save() adds one before writing, so store(db, 3) leaves 3 in the
	 * row.
	 */
	private static void store(SQLiteDatabase db, int saveCount) {
		SqlPreferencesStore store = new SqlPreferencesStore(db);
		store.prepare();
		Globals2.preferencesStore = store;
		Game_Preferences preferences = (Game_Preferences) new SavedPreferences().instance;
		preferences.saveCount = saveCount - 1;
		preferences.save();
	}

	@Test
	public void unreadableRowFallsBackToFreshDefaults() {
		SQLiteDatabase db = open();
		assertEquals(-1, saveCountIn(db));
		store(db, 3);
		assertEquals(3, saveCountIn(db));
		db.execSQL("UPDATE preferences SET preference_blob = ?", new Object[] { new byte[] { 1, 2, 3 } });
		assertEquals(-1, saveCountIn(db));
		db.execSQL("DELETE FROM preferences");
		assertEquals(-1, saveCountIn(db));
		db.close();
	}

	@Test
	public void versionUpgradeResetsTheRow() {
		SQLiteDatabase db = open();
		store(db, 4);
		// Lowering the stored version to 3 makes the next open move it up to 4, which leaves
		// exactly one default row.
		db.setVersion(3);
		db.close();
		db = open();
		assertEquals(4, db.getVersion());
		assertEquals(-1, saveCountIn(db));
		assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "preferences"));
		db.close();
	}

	@Test
	public void storeTaskWritesThePreferencesInUse() {
		SQLiteDatabase db = open();
		store(db, 2);
		Globals2.savedPreferences = Globals2.preferencesStore.read();
		((Game_Preferences) Globals2.savedPreferences.instance).saveCount = 4;
		// The task writes the in-memory object as it is, with no increment, unlike save().
		Task.forKind(TaskKind.local_store_preferences).work.run();
		assertEquals(4, saveCountIn(db));
		assertNotNull(Globals2.savedPreferences);
		db.close();
	}
}
