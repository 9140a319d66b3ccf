/*
 * A 200-by-200 label drawn with the tileA texture that forces its brightness to 1 on each update
 * before the base update runs.
 */
package unnamed;

public final class Blob extends Label
{
    Blob(float x, float y)
    {
        super(x, y, 200, 200, 0.5f, GameGlobals.tileA.textureId, 233);

        // Each construction advances the shared signal clock once.
        SignalLevels.advanceClock();
    }

    @Override
    public final void update()
    {
        this.brightness = 1;
        super.update();
    }

    @Override
    public final Emitter copy()
    {
        return super.copyLabel();
    }

    @Override
    public final Label copyLabel()
    {
        return super.copyLabel();
    }
}
