/*
 * Builds two sets of three 1025-point profiles, current and target, and streams a 1023-sample
 * window of one set into byte buffers, reading its three arrays as one 3075-point sequence. active
 * chooses the set: reset and pause pick current, while rewind and resume pick target. advance
 * moves the window start by speed, up to 2050. isReady turns true only after checkFinished sees
 * that end with the target set chosen, and init must fill the arrays before fill gives anything
 * but zeros.
 */
package unnamed;

class WaveformGenerator implements CoverProfileSource {
    boolean active;
    private boolean finished;
    int position = 0;
    private float[] currentA = new float[1025];
    private float[] currentB = new float[1025];
    private float[] currentC = new float[1025];
    private float[] targetA = new float[1025];
    private float[] targetB = new float[1025];
    private float[] targetC = new float[1025];
    private float speed = 30f;

    // Midpoint displacement between the fixed end points of the array
    private static void roughen(final float[] points, float amplitude) {
        RandomSource random = Globals2.random;
        // The first pass sets only point 512, from ends 0 and 1024. Each later pass halves the
        // spacing, so k runs 256, 128 and on down to 1, setting midpoints between points already
        // set. The random offset, 2*amplitude times r, shrinks by 0.45 per pass, and the two ends
        // never change.
        int i = 512;
        int j = 1025;
        int k = i;
        while ((j != 1 ? 1 : 0) != 0) {
            i = k;
            while (i < 1025){
                points[i] = (points[(i - k)] + points[(i + k)]) / 2.0F + 2.0F * amplitude * random.nextFloatInRange(0.0F, 1.0F);
                i += j;
            }
            j /= 2;
            k /= 2;
            amplitude *= 0.45F;
        }
    }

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
    public void fill(byte[] buffer) {
        int i = position;
        int j = i + 1023;
        int k = 0;
        float[] arrayOfFloat;
        int index;
        // Sample positions map to A for 0 to 1024, B for 1025 to 2049 and C from 2050. With
        // position at most 2050, the last index read is C's 1022.
        while (i != j){
            if (i < 1025) {
                arrayOfFloat = active ? currentA : targetA;
                index = i;
            } else if (i < 2050) {
                arrayOfFloat = active ? currentB : targetB;
                index = i - 1025;
            } else {
                arrayOfFloat = active ? currentC : targetC;
                index = i - 2050;
            }
            float f = MathUtil.clamp(arrayOfFloat[index], 1000.0F);
            // Each clamped sample takes 4 bytes, so the buffer needs at least 4092. For example,
            // 517 is stored as 2, 5, 1 and 129 in bytes k to k+3, and the last reads back as -127
            // in a signed byte.
            buffer[k + 1] = ((byte)(int)f);
            buffer[k] = ((byte)((int)f >> 8));
            buffer[k + 2] = ((byte)(int)(f % 4.0F));
            buffer[k + 3] = ((byte)(int)((f - f % 4.0F) / 4.0F));
            k += 4;
            i += 1;
        }
    }

    @Override
    public final void rewind() {
        finished = false;
        active = false;
        position = 0;
    }

    @Override
    public void init() {
        int i = 0;
        while (i != 1025) {
            // A and C run in opposite directions between the sets: current A is 0 and target A is
            // 2000, while current C is 2000 and target C is 0.
            targetA[i] = 2000.0F;
            targetC[i] = 0.0F;
            currentA[i] = 0.0F;
            currentC[i] = 2000.0F;
            i += 1;
        }
        currentB[0] = 0.0F;
        currentB[1024] = 1000.0F;
        targetB[0] = 1000.0F;
        targetB[1024] = 0.0F;
        roughen(currentB,175.0F);
        roughen(targetB,175.0F);
    }

    @Override
    public final void checkFinished() {
        boolean b;
        if (position == 2050 && !active) {
            b = true;
        } else {
            b = false;
        }
        finished = b;
    }

    @Override
    public final void advance() {
        if (!finished) {
            // speed is truncated to an int. With the default of 30, the window takes 69 calls to
            // reach 2050 from 0.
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
