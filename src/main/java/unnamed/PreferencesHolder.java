package unnamed;

/**
 * The game's preferences object; SavedPreferences links itself in through setData.
 */
public interface PreferencesHolder {
    void setData(Object data);
}
