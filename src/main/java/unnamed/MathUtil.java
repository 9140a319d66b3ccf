/*
 * Float helpers for trigonometry and geometry; fastSin and fastCos read the 16384-entry SinTable,
 * which the static block forces to load.
 */
package unnamed;

public final class MathUtil {
    static {
        new SinTable();
    }

    public static float fastSin(float x) {
        // 2607.5945 is 16384 / 2π, which turns radians into a table index. Masking with 16383
        // wraps any angle, negatives included, and π/2 lands on index 4096.
        return SinTable.table[(int)(2607.5945F * x) & 16383];
    }

    public static float clamp(float value, float max) {
        // Negative input returns 0 before max is checked, so it yields 0 even when max is
        // negative.
        if (value < 0.0F) {
            return 0.0F;
        } else {
            return value > max ? max : value;
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        x2 -= x1;
        y2 -= y1;
        return (float)Math.sqrt(x2 * x2 + y2 * y2);
    }

    /**
     * Maps inStart to outStart and inEnd to outEnd linearly. For example, remap(5, 0, 10, 0, 100) is
     * 50.
     */
    public static float remap(float value, float inStart, float inEnd, float outStart, float outEnd) {
        return (value - inStart) / (inEnd - inStart) * (outEnd - outStart) + outStart;
    }

    public static float fastCos(float x) {
        // The angle is shifted by π/2 before the sine lookup.
        return SinTable.table[(int)(2607.5945F * (1.5707964F + x)) & 16383];
    }

    public static float pow(float x, float y) {
        return (float)Math.pow(x, y);
    }

    // Approximate atan2 of the vector from (x1, y1) to (x2, y2)
    public static float angle(float x1, float y1, float x2, float y2) {
        x2 -= x1;
        y2 -= y1;
        if (x2 == 0.0F) {
            return y2 > 0.0F
                    ? 1.5707964F
                    : (y2 == 0.0F ? 0.0F : -1.5707964F);
        } else {
            float ratio = y2 / x2;
            float atan;
            if (Math.abs(ratio) < 1.0F) {
                // This uses atan(r) ≈ r / (1 + 0.28 r²) and adds or subtracts π when the vector
                // points left. For (-1, 0.5) it gives about 2.674, against a true 2.678.
                atan = ratio / (1.0F + 0.28F * ratio * ratio);
                return x2 < 0.0F
                        ? (y2 < 0.0F ? -3.1415927F : 3.1415927F) + atan
                        : atan;
            } else {
                // For |r| ≥ 1 the angle is taken from π/2: the vector (1, 1) gives 1.5708 − 1/1.28
                // ≈ 0.790.
                atan = 1.5707964F - ratio / (ratio * ratio + 0.28F);
                return y2 < 0.0F ? -3.1415927F + atan : atan;
            }
        }
    }

    public static float sqrt(float f) {
        return (float)Math.sqrt(f);
    }
}
