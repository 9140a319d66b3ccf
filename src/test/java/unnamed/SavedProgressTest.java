/*
 * Seeds the row the way an earlier launch would, then launches the game and checks that the count
 * of 2 is read back and picks level 2, and that save() then stores 3.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.fendelix.gs.Game_Preferences;

/** Issue 4: a launch reads the stored row back, and save() writes it. */
@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {
	private static SQLiteDatabase open() {
		return new PreferencesDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	@Test
	public void launchReadsStoredRowAndSaveWritesIt() throws Exception {
		// An earlier launch left saveCount 2 in the row.
		Globals2.loaderPackage = "ca.fendelix.gs";
		SQLiteDatabase db = open();
		SqlPreferencesStore earlier = new SqlPreferencesStore(db);
		earlier.prepare();
		SavedPreferences row = new SavedPreferences();
		((Game_Preferences) row.instance).saveCount = 2;
		// write() stores the count as given; only save() adds one.
		earlier.write(row);
		db.close();
		// Cleared so that the launch does not find this store, whose database has just been
		// closed.
		Globals2.preferencesStore = null;

		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertEquals(2, GameDriver.saveCount());
		assertTrue(game.play(GameScreen.class, 120));
		assertSame(LevelData.levels[2], GameDriver.field(GameDriver.top(), "scene"));

		GameGlobals.preferences.save();
		db = open();
		Game_Preferences stored = (Game_Preferences) new SqlPreferencesStore(db).read().instance;
		db.close();
		assertEquals(3, stored.saveCount);
	}
}
