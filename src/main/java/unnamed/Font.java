package unnamed;

/**
 * AnimatedText modes: how glyphs move on each update.
 */
public final class Font {
	/** Glyphs sit on their targets. */
	public static final int STATIC = 0;
	/** Glyphs shake around their targets by up to speed. */
	public static final int JITTER = 1;
	/** Glyphs ease 5% a step toward their goals. */
	public static final int SPRING = 2;
	/** Glyphs move toward their goals by speed, then RETURN. */
	public static final int CHASE = 3;
	/** Glyphs move back to their targets by speed, then STATIC. */
	public static final int RETURN = 4;
	/** Glyphs ease toward goals that jump within 50 of the target. */
	public static final int SNAP = 5;
	/** The text fades out and back in at random. */
	public static final int PULSE = 6;
	/** Time advances by speed each update. */
	public static final int WAVE = 7;
}
