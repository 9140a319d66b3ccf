package unnamed;

/**
 * A short sound held in memory. play returns the stream id, or -1 if nothing played.
 */
public interface SoundEffect {
	long play();

	void dispose();
}
