/*
 * A sprite drawn with the tileB texture whose spin grows by a fixed drift on every update; copying
 * builds a new ball with the same position, size and drift.
 */
package unnamed;

public final class DriftBall extends TexturedSprite
{
    private float drift;

    public DriftBall(float x, float y, float width, float height, float drift)
    {
        super(x, y, width, height, GameGlobals.tileB.textureId, 9750);

        this.drift = drift;
    }

    @Override
    public final void update()
    {
        this.spin += drift;
    }

    @Override
    public final Emitter copy()
    {
        return this.copySprite();
    }

    @Override
    public final TexturedSprite copySprite()
    {
        return new DriftBall(x, y, width, height, drift);
    }
}
