/*
 * A textured sprite that spins at a fixed rate and, while it has a SpringMesh target, accelerates
 * toward that target on every update. Without a target, a free ball keeps moving at its current
 * velocity and a non-free ball stays still. Mass is 4 for free balls and 1 otherwise, and it
 * scales the pull.
 */
package unnamed;

public final class PhysicsBall extends TexturedSprite
{
    SpringMesh target;

    float velocityX;
    float velocityY;

    private float spinRate;
    private boolean free;
    private float mass;

    public PhysicsBall(float x, float y, float width, float height, float spinRate, boolean free)
    {
        super(x, y, width, height, GameGlobals.tileA.textureId, 666);

        this.spinRate = spinRate;
        this.free = free;

        if (free)
            mass = 4;
        else
            mass = 1;
    }

    private PhysicsBall duplicate()
    {
        return new PhysicsBall(x, y, width, height, spinRate, free);
    }

    @Override
    public final void update()
    {
        this.spin += spinRate;

        // The pull is skipped only when the ball is already at rest on the target, where the angle
        // would be undefined.
        if (target != null)
            if (velocityY != 0 || velocityX != 0 || x != target.x || y != target.y)
            {
                float angle = MathUtil.angle(x, y, target.x, target.y);
                // Velocity grows by mass along the direction to the target, so a free ball gains
                // about 4 units of speed per update.
                this.velocityY += mass * MathUtil.fastSin(angle);
                this.velocityX += mass * MathUtil.fastCos(angle);
            }

        if (target != null || this.free)
        {
            this.x += this.velocityX;
            this.y += this.velocityY;
        }

        // Within 3 units the position snaps onto the target, but the velocity is kept.
        if (target != null)
            if (MathUtil.distance(x, y, target.x, target.y) < 3)
            {
                this.x = target.x;
                this.y = target.y;
            }

    }

    @Override
    public final Emitter copy()
    {
        return duplicate();
    }

    @Override
    public final TexturedSprite copySprite()
    {
        return duplicate();
    }
}
