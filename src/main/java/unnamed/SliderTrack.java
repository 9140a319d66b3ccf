/*
 * Slider background quad: a TintedQuad with fixed id 999 and no per-frame update of its own.
 */
package unnamed;

final class SliderTrack extends TintedQuad {


    SliderTrack(final float x, final float y, final float width, final ColorTween color)
    {
        super(999, x, y, width, color);
    }

    @Override
    public final void update() {

    }

    @Override
    public final Emitter copy() {
        return null;
    }
}
