/*
 * Fills a 16384-slot sine table sampled at the centre of each slot.
 */
package unnamed;

final class SinTable {
    static final float[] table = new float[16384];

    static {
        int i;
        for(i = 0; i < 16384; ++i) {
            table[i] = (float)Math.sin(((float)i + 0.5F) / 16384.0F * 6.2831855F);
        }

        // Exact values at the quarter turns
        for(i = 0; i < 360; i += 90) {
            // 45.511112 is 16384 / 360, so 90 degrees maps to slot 4096.
            table[(int)((float)i * 45.511112F) & 16383] = (float)Math.sin((double)((float)i * 0.017453292F));
        }

    }
}
