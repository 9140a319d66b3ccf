package unnamed;

/**
 * Seeded, smooth 2-D value noise in [-1, 1]. x is the slowly advancing phase and y picks an
 * independent track. Lattice values come from a 32-bit hash of (seed, cell x, cell y), so tracks
 * do not repeat with a short period and samples at integer points are not forced to 0; they are
 * blended with the quintic fade, which keeps the result continuous in x and y.
 */
public final class Generator {
    private final int seed;

    public Generator(long seed) {
        this.seed = (int) (seed ^ (seed >>> 32));
    }

    public float sample(float x, float y) {
        float fx = (float) Math.floor(x);
        float fy = (float) Math.floor(y);
        int ix = (int) fx;
        int iy = (int) fy;
        float u = fade(x - fx);
        float v = fade(y - fy);
        float a = lerp(lattice(ix, iy), lattice(ix + 1, iy), u);
        float b = lerp(lattice(ix, iy + 1), lattice(ix + 1, iy + 1), u);
        return lerp(a, b, v);
    }

    private static float fade(float t) {
        return t * t * t * (t * (t * 6.0F - 15.0F) + 10.0F);
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    // Hash of the lattice point mapped onto [-1, 1].
    private float lattice(int ix, int iy) {
        int h = seed;
        h ^= ix * 0x27d4eb2d;
        h = mix(h);
        h ^= iy * 0x165667b1;
        h = mix(h);
        return (h & 0xffffff) * (2.0F / 0xffffff) - 1.0F;
    }

    private static int mix(int h) {
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return h;
    }
}
