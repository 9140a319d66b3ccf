package unnamed;

/**
 * Source of the cover-up profile that FrameRenderer uploads each frame (TimedStream,
 * WaveformGenerator, NoiseGenerator).
 */
public interface CoverProfileSource {
    void configure(int speed);

    void init();

    void reset();

    void rewind();

    void pause();

    void resume();

    void advance();

    void checkFinished();

    boolean isReady();

    void fill(byte[] buffer);
}
