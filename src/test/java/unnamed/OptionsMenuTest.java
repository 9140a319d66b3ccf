/*
 * Drives planet select's options menu by touch: Exit returns to the same planet select screen and
 * leaves the save count alone, while Reset returns there too and sets the count to -1, both in
 * memory and in the stored row.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.fendelix.gs.Game_Preferences;

/** Issue 4: the options menu's Exit and Reset. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
	/**
	 * Opens its own database handle and reads the row back, so the check sees what was written
	 * rather than the in-memory preferences.
	 */
	private static int storedSaveCount() {
		SQLiteDatabase db = new PreferencesDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		int saveCount = ((Game_Preferences) new SqlPreferencesStore(db).read().instance).saveCount;
		db.close();
		return saveCount;
	}

	@Test
	public void exitGoesBackAndResetStoresMinusOne() {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Screen select = GameDriver.top();
		GameGlobals.preferences.saveCount = 2;
		GameGlobals.preferences.save();
		// save() adds one to the count before writing, so 2 becomes 3.
		assertEquals(3, storedSaveCount());

		game.tap(850, 200);
		assertTrue(GameDriver.top() instanceof OptionsMenu);
		game.tap(200, 50);
		assertSame(select, GameDriver.top());
		assertEquals(3, GameDriver.saveCount());

		game.tap(850, 200);
		assertTrue(GameDriver.top() instanceof OptionsMenu);
		game.tap(850, 400);
		assertSame(select, GameDriver.top());
		assertEquals(-1, GameDriver.saveCount());
		assertEquals(-1, storedSaveCount());
	}
}
