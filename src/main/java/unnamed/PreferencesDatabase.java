/*
 * SQLite helper for the "Replays" database at schema version 4. It holds one table whose single
 * blob row is a serialized SavedPreferences. Creation seeds that row with fresh defaults. An
 * upgrade drops the table and recreates it, so stored preferences go back to defaults.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public final class PreferencesDatabase extends SQLiteOpenHelper {
	public PreferencesDatabase(Context context) {
		super(context, "Replays", null, 4);
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE preferences(preference_blob WITHOUT ROWID)");
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
			SavedPreferences savedPreferences = new SavedPreferences();
			objectOut.writeObject(savedPreferences);
			objectOut.close();
		} catch (Exception exception) {
			throw new Error(exception);
		}
		SQLiteStatement statement = database
				.compileStatement("INSERT INTO preferences VALUES(?)");
		statement.clearBindings();
		// This seeded row is what SqlPreferencesStore.read finds first, and what its UPDATE, which
		// has no WHERE clause, overwrites.
		statement.bindBlob(1, byteOut.toByteArray());
		statement.executeInsert();
		statement.close();
	}

	@Override
	public final void onOpen(SQLiteDatabase database) {
		super.onOpen(database);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		database.execSQL("DROP TABLE preferences");
		this.onCreate(database);
		database.setVersion(newVersion);
	}
}
