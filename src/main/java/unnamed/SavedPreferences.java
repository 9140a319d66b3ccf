package unnamed;

import java.io.Serializable;
import java.lang.reflect.Constructor;

public final class SavedPreferences implements Serializable {
	private String packageName;
	public final Object instance;

	/**
	 * Builds this package's Game_Preferences by name through its first public constructor and
	 * links it back to this object. Globals2.loaderPackage must already be set, and any failure
	 * becomes an Error.
	 */
	public SavedPreferences() {
		this.packageName = Globals2.loaderPackage;
		if (this.packageName == null) {
			throw new Error("WTF?");
		}
		try {
			String fullName = String.valueOf(this.packageName)
					+ ".Game_Preferences";
			Class<?> clazz = Class.forName(fullName);
			Constructor<?>[] arrConstructor0 = clazz.getConstructors();
			this.instance = arrConstructor0[0].newInstance();
			if (this.instance == null) {
				throw new Error("SHIT!");
			}
			((PreferencesHolder) this.instance).setData((Object) this);
		} catch (Exception exception) {
			throw new Error(exception);
		}
	}

	public final void save() {
		Globals2.preferencesStore.write(this);
	}
}
