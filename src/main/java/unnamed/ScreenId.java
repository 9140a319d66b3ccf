package unnamed;

/**
 * Target ids passed to Broadcaster.dispatch; they label the receiver only.
 */
public final class ScreenId {
    public static final int LOADER = 1;
    public static final int GAME = 2;
    public static final int LEVEL = 3;
    public static final int COLOR_PICKER = 4;
    public static final int PREVIOUS = 5;

    private ScreenId() {
    }
}
