package unnamed;

/**
 * Touch event types that GameApp sends to the top screen each frame, in the order it sends them.
 * FixedStepRunner sends BEGIN_FRAME to its scene before replaying the queued commands.
 */
public final class Event {
    public static final int BEGIN_FRAME = 0;
    public static final int TOUCH_DOWN = 1;
    public static final int TOUCH_MOVE = 2;
    public static final int MOVED = 3;
    public static final int STILL = 4;
    public static final int HELD = 5;
    public static final int TOUCH_UP = 6;
}
