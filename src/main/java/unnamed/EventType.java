/*
 * Integer ids for Broadcaster messages. The private constructor keeps the class from being
 * instantiated, so only its constants are used.
 */
package unnamed;

/**
 * Message ids sent through the Broadcasters.
 */
public final class EventType {
    public static final int LOADED = 1;
    public static final int FAILED = 2;
    public static final int TEXTURE_READY = 3;
    public static final int SET_COLOR = 4;
    public static final int COLOR_CHOSEN = 5;
    public static final int CANCELLED = 6;

    private EventType() {
    }
}
