package unnamed;

import java.util.Random;

/**
 * The shared random number source (Globals2.random), time-seeded.
 */
public final class RandomSource {
    private final Random rng = new Random();

    /**
     * Uniform in [0, 1).
     */
    public float nextFloat() {
        return rng.nextFloat();
    }

    /**
     * Uniform in [min, max).
     */
    public float nextFloatInRange(float min, float max) {
        return min + (max - min) * nextFloat();
    }

    /**
     * Uniform in [-scale, scale).
     */
    public float nextScaled(float scale) {
        return (2.0F * nextFloat() - 1.0F) * scale;
    }

    /**
     * Uniform in [min, max], both ends included.
     */
    public int nextIntInRange(int min, int max) {
        return min + rng.nextInt(max - min + 1);
    }
}
