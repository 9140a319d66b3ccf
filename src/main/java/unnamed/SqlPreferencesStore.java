/*
 * PreferencesStore over the single-row preferences table. write serializes the whole
 * SavedPreferences and overwrites the blob through a prepared UPDATE, and read deserializes the
 * first row. prepare must run before write, because write uses the statement that prepare
 * compiles.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class SqlPreferencesStore implements PreferencesStore {
	private SQLiteDatabase database;
	private SQLiteStatement updateStatement;

	public SqlPreferencesStore(SQLiteDatabase database) {
		this.database = database;
	}

	@Override
	public final void prepare() {
		this.updateStatement = this.database
				.compileStatement("UPDATE preferences SET preference_blob = ?");
		if (this.updateStatement == null) {
			throw new Error("Bad usage ");
		}
	}

	/**
	 * Returns true whenever it returns, and a serialization failure becomes an Error. The UPDATE
	 * has no WHERE, so it rewrites every row, which here is the one seeded row; on an empty table
	 * it changes nothing.
	 */
	@Override
	public final boolean write(SavedPreferences data) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
			objectOut.writeObject(data);
			objectOut.close();
		} catch (Exception exception) {
			throw new Error(exception);
		}
		this.updateStatement.clearBindings();
		this.updateStatement.bindBlob(1, byteOut.toByteArray());
		this.updateStatement.executeUpdateDelete();
		return true;
	}

	@Override
	public final SavedPreferences read() {
		SavedPreferences savedPreferences = null;
		// Only the first row is read. A missing row, a null result or any deserialization failure
		// falls back to fresh defaults instead of failing.
		Cursor cursor = this.database
				.rawQuery("SELECT preference_blob FROM preferences", null);
		try {
			cursor.moveToFirst();
			ByteArrayInputStream byteIn = new ByteArrayInputStream(cursor.getBlob(0));
			ObjectInputStream objectIn = new ObjectInputStream(byteIn);
			savedPreferences = (SavedPreferences) objectIn.readObject();
			if (savedPreferences == null) {
				savedPreferences = new SavedPreferences();
			}
		} catch (Exception exception) {
			// This covers an empty table too, where getBlob fails. A fresh SavedPreferences can
			// still throw Error, which is not caught here.
			savedPreferences = new SavedPreferences();
		}
		// Closed after the try, so the cursor is released on both the success and fallback paths.
		cursor.close();
		return savedPreferences;
	}
}
