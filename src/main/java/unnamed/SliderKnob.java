/*
 * Slider fill quad: a TintedQuad with fixed id 1000 and no per-frame update of its own.
 */
package unnamed;

final class SliderKnob extends TintedQuad {


    SliderKnob(final float x, final float y, final float width, final ColorTween color)
    {
        super(1000, x, y, width, color);
    }

    @Override
    public final void update() {

    }

    @Override
    public final Emitter copy() {
        return null;
    }
}
