package unnamed;

/**
 * Cover-up profile that dissolves in random order: each of the 1024 texels switches at its own
 * random delay as position runs from 0 to 2050. State and lifecycle are WaveformGenerator's, so
 * it starts and ends like the wipe.
 */
final class NoiseGenerator extends WaveformGenerator {
    private float[] delays = new float[1024];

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
    public final void init() {
        for (int i = 0; i != 1024; i++) {
            delays[i] = Globals2.random.nextFloatInRange(0.0F, 1050.0F);
        }
    }
}
