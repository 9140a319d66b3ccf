package unnamed;

/**
 * A streamed music clip. getPosition is in seconds.
 */
public interface MusicPlayer {
	void play();

	void setVolume(float volume);

	float getPosition();

	void dispose();
}
