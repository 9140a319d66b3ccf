/*
 * Produces time-varying levels from twelve seeded generators, each sampled at its own phase.
 * advance moves the phases forward at per-generator rates, and step does so by 0.25 for each fixed
 * step. combinedLevel mixes several generators into one weighted average.
 */
package unnamed;

public final class SignalLevels {
    private static int clock = 0;
    private static Generator[] generators = new Generator[12];
    private static float[] phases;

    static {
        generators[0] = new Generator(1L);
        generators[1] = new Generator(20L);
        generators[2] = new Generator(300L);
        generators[3] = new Generator(4000L);
        generators[4] = new Generator(50000L);
        generators[5] = new Generator(654321L);
        generators[6] = new Generator(4321L);
        generators[8] = new Generator(5555L);
        generators[7] = new Generator(9999L);
        generators[9] = new Generator(9949L);
        generators[10] = new Generator(435333L);
        generators[11] = new Generator(93L);
        phases = new float[12];
    }

    /**
     * Samples generator i at its current phase, with t fixed at 0.5.
     */
    public static float levelOf(int i) {
        float t = 0.5F;
        int idx = i;
        return generators[idx].sample(phases[idx], t);
    }

    public static float levelOf(int i, float phase) {
        float t = phase;
        int idx = i;
        return generators[idx].sample(phases[idx], t);
    }

    public static synchronized int advanceClock() {
        // Adds 1000 under the class lock and returns the new total, so concurrent callers each get
        // a different value.
        return clock += 1000;
    }

    public static void advance(float dt) {
        // The rates come in pairs: 10 and 11 move slowest, then 2 and 3, then 4 and 5, with 0 and
        // 1 fastest. A dt of 0.25 adds 0.0005, 0.0025, 0.0125 and 0.0625 respectively, and phases
        // 6 to 9 are not moved here.
        phases[10] += dt / 500.0F;
        phases[11] += dt / 500.0F;
        phases[2] += dt / 100.0F;
        phases[3] += dt / 100.0F;
        phases[4] += dt / 20.0F;
        phases[5] += dt / 20.0F;
        phases[0] += dt / 4.0F;
        phases[1] += dt / 4.0F;
    }

    public static float combinedLevel(float phase) {
        return combinedLevel(3, phase);
    }

    // Weighted mix of up to four generators
    public static float combinedLevel(int octaves, float phase) {
        // Each added generator weighs a fifth of the one before (1, 0.2, 0.04, 0.008), and the sum
        // is divided by the total weight, so levels that are all 1 give 1. With octaves of zero or
        // less, both sum and weight stay zero and the result is NaN.
        float totalWeight = 0.0F;
        float sum;
        if (octaves > 0) {
            sum = levelOf(10, phase) + 0.0F;
            totalWeight = 1.0F;
        } else {
            sum = 0.0F;
        }

        if (octaves > 1) {
            sum += 0.2F * levelOf(2, phase);
            totalWeight += 0.2F;
        }

        if (octaves > 2) {
            sum += 0.04F * levelOf(4, phase);
            totalWeight += 0.04F;
        }

        if (octaves > 3) {
            sum += 0.008F * levelOf(0, phase);
            totalWeight += 0.008F;
        }

        return sum / totalWeight;
    }

    public static void step() {
        advance(0.25F);
    }

    public static void bumpTransient() {
        // Each bump is five times the one before, rising from 0.0016 to 0.2.
        phases[9] += 0.0016F;
        phases[7] += 0.008F;
        phases[8] += 0.04F;
        phases[6] += 0.2F;
    }
}
