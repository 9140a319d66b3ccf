package unnamed;

/**
 * A plain hue, saturation and value triple.
 */
public final class HsvColor {
    public final float h;
    public final float s;
    public final float v;

    public HsvColor(float h, float s, float v) {
        this.h = h;
        this.s = s;
        this.v = v;
    }
}
