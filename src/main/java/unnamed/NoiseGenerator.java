package unnamed;

/**
 * Cover-up profile that dissolves in random order: each of the 1024 texels switches at its own
 * random delay as position runs from 0 to 2050. State and lifecycle match WaveformGenerator, so
 * it starts and ends like the wipe.
 */
final class NoiseGenerator implements AudioSource {
    private boolean active;
    private boolean finished;
    private int position = 0;
    private float[] delays = new float[1024];
    private float speed = 30f;

    @Override
    public final void reset() {
        position = 0;
        finished = false;
        active = true;
    }

    @Override
    public final void configure(int speed){
        this.speed = speed;
    }

    @Override
    public final void fill(byte[] buffer) {
        int k = 0;
        for (int i = 0; i != 1024; i++) {
            float f = MathUtil.clamp(position - delays[i], 1000.0F);
            if (!active) {
                f = 1000.0F - f;
            }
            // Same packing as WaveformGenerator: high byte, low byte, f mod 4, quarter.
            buffer[k + 1] = ((byte)(int)f);
            buffer[k] = ((byte)((int)f >> 8));
            buffer[k + 2] = ((byte)(int)(f % 4.0F));
            buffer[k + 3] = ((byte)(int)((f - f % 4.0F) / 4.0F));
            k += 4;
        }
    }

    @Override
    public final void rewind() {
        finished = false;
        active = false;
        position = 0;
    }

    @Override
    public final void init() {
        for (int i = 0; i != 1024; i++) {
            delays[i] = Globals2.random.nextFloatInRange(0.0F, 1050.0F);
        }
    }

    @Override
    public final void checkFinished() {
        finished = position == 2050 && !active;
    }

    @Override
    public final void advance() {
        if (!finished) {
            position += (int)(1.0F * speed);
            position = StrictMath.min(2050, position);
        }
    }

    @Override
    public final void pause() {
        active = true;
    }

    @Override
    public final void resume() {
        active = false;
    }

    @Override
    public final boolean isReady() {
        return finished;
    }
}
