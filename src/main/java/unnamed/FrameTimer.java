package unnamed;

/**
 * Built by the launcher and held by the activity; nothing reads it.
 */
public class FrameTimer {
	public FrameTimer() {
	}
}
