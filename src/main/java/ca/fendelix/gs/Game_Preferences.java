/*
 * Holds game preferences and is linked back to its SavedPreferences through setData; save() passes
 * the writing on to that object.
 */
package ca.fendelix.gs;

import java.io.Serializable;

import unnamed.PreferencesHolder;
import unnamed.SavedPreferences;

public final class Game_Preferences implements PreferencesHolder, Serializable {
	public int saveCount;
	public SavedPreferences data;

	public Game_Preferences() {
		// Starts at -1, so the first save() leaves it at 0.
		this.saveCount = -1;
	}

	public final void save() {
		++this.saveCount;
		this.data.save();
	}

	@Override
	public final void setData(Object object) {
		this.data = (SavedPreferences) object;
	}
}
