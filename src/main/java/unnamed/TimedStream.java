/*
 * Counts down a number of advance steps derived from the configured length, and fills every buffer
 * byte with 100.
 */
package unnamed;

final class TimedStream implements CoverProfileSource {

    private int remaining;
    private int length;

    @Override
    public final void reset() {
        // length/1700 is truncated: 5100 gives 3 ready steps, and anything under 1700 gives 0, so
        // isReady is false at once.
        remaining = (int)(length / 1700.0F);
    }

    @Override
    public final void configure(int length) {
        this.length = length;
    }

    @Override
    public final void fill(byte[] buffer) {
        int length = buffer.length;
        int i = 0;
        while (i != length) {
            buffer[i] = 100;
            i += 1;
        }
    }

    @Override
    public final void rewind() {
        remaining = (int)(length / 1700.0F);
    }

    @Override
    public final void init() {}

    @Override
    public final void checkFinished() {}

    @Override
    public final void advance() {
        remaining -= 1;
    }

    @Override
    public final void pause() {}

    @Override
    public final void resume() {}

    @Override
    public final boolean isReady() {
        return remaining > 0;
    }
}
