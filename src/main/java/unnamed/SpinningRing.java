/*
 * An emitter that orbits a fixed centre. Each update adds angularSpeed / 2 to its angle, places x
 * and y on a circle of orbitRadius, adds glowSpeed to spin, and steps glowPhase by 0.0125 before
 * clamping it. render writes corner positions and z into the frame's 32-float vertex array, sets
 * three material uniforms and submits the frame. initFrame fills the remaining slots once. Both
 * constructors give all inherited frames one blur-pass material of their own, and copy rebuilds a
 * ring from its current state through the texture-id constructor.
 */
package unnamed;

public final class SpinningRing extends Emitter {
    /**
     * A counter shared by all rings and added to a base id in each constructor. It counts up from
     * 0; when the ring that used 1400 raises it past 1400, it drops to 1000, so the next id is
     * 1500 from the Texture form or 2000 from the id form.
     */
    private static int spawnCount = 0;

    /**
     * Defaults to false, in which case glowPhase falls by 0.0125 on each update.
     */
    boolean glowUp;
    private float centerX;
    private float centerY;
    private float angle;
    private float orbitRadius;
    private float angularSpeed;
    float brightness = 0.75f;
    float glowSpeed;
    float glowPhase;
    private VertexLayout material;
    /**
     * Taken from the SignalLevels clock at construction and passed to levelOf in update, so rings
     * built at different ticks get different glow bounds.
     */
    private int randomSeed;

    private SpinningRing(float x, float y, float size, float z, float radius, float interval, float angleOffset, float brightnessInterval, int texture, int texture2) {
        // Texture-id form, used by copy(). Its base is 1000 rather than the 500 of the Texture
        // form.
        super(x, y, size, z, 0.0f, 1000 + spawnCount);

        spawnCount++;

        // Once past 1400, the counter restarts at 1000 instead of 0.
        if (spawnCount > 1400) {
            spawnCount = 1000;
        }

        this.glowSpeed = brightnessInterval;

        centerX = x;
        centerY = y;
        angle = angleOffset;
        orbitRadius = radius;
        angularSpeed = interval;

        // Places the ring on its orbit before the first update; for example, a centre of (850,
        // 1000), radius 355 and angle 0 give (1205, 1000).
        this.x = centerX + MathUtil.fastCos(angle) * orbitRadius;
        this.y = centerY + MathUtil.fastSin(angle) * orbitRadius;

        material = GameGlobals.blurPassProgram.createLayout();

        material.texture = texture;
        material.overlay = texture2;

        // The inherited frames already exist when the super constructor returns; pointing each one
        // at this material lets the textures and the uniforms set in render reach every frame.
        for (RenderBatch frame : frames) {
            frame.layout = material;
        }
        randomSeed = SignalLevels.advanceClock();
    }

    SpinningRing(float x, float y, float size, float z, float radius, float interval, float angleOffset, float brightnessInterval, Texture texture, Texture texture2) {
        super(x, y, size, z, 0.0f, 500 + spawnCount);

        // Same id counting as the id form, but from a base of 500.
        spawnCount++;

        if (spawnCount > 1400) {
            spawnCount = 1000;
        }

        this.glowSpeed = brightnessInterval;

        centerX = x;
        centerY = y;
        angle = angleOffset;
        orbitRadius = radius;
        angularSpeed = interval;

        this.x = centerX + MathUtil.fastCos(angle) * orbitRadius;
        this.y = centerY + MathUtil.fastSin(angle) * orbitRadius;

        material = GameGlobals.blurPassProgram.createLayout();

        material.texture = texture.textureId;
        material.overlay = texture2.textureId;

        for (RenderBatch frame : frames) {
            frame.layout = material;
        }
        randomSeed = SignalLevels.advanceClock();
    }

    @Override
    public final RenderBatch createFrame(int index) {
        return new RenderBatch(GameGlobals.blurPassProgram, material, index);
    }

    @Override
    public final void update() {
        // glowSpeed drives rotation: with .001, spin grows by .001 per update.
        spin += glowSpeed;

        if (this.glowUp) {
            this.glowPhase += 0.0125f;
        } else {
            this.glowPhase -= 0.0125f;
        }

        float speed = 10.0f;
        // The step is angularSpeed / 20 * 10, that is angularSpeed / 2, so a speed of .010 adds
        // 0.005 radians per update.
        angle = angle + (angularSpeed / 20.0f * speed);

        x = centerX + MathUtil.fastCos(angle) * orbitRadius;
        y = centerY + MathUtil.fastSin(angle) * orbitRadius;

        // The bound mixes this ring's randomSeed into SignalLevels.levelOf, and glowPhase is
        // clamped against it after the 0.0125 step above.
        float randomGlowStart = MathUtil.clamp(0.5f + (1 + SignalLevels.levelOf(4, randomSeed)) / 2.0f, 1.0f);
        glowPhase = MathUtil.clamp(glowPhase, randomGlowStart);
    }

    @Override
    public final void render(float right, float bottom, float left, float top, float z, RenderBatch frame) {
        // Each vertex takes 8 floats. This method writes slots 0, 1, 4, 5 and 6 of each, meaning
        // left and top, right and bottom, and z.
        frame.vertices[0] = left;
        frame.vertices[1] = top;
        frame.vertices[4] = right;
        frame.vertices[5] = bottom;
        frame.vertices[6] = z;
        frame.vertices[8] = left;
        frame.vertices[9] = top;
        frame.vertices[12] = right;
        frame.vertices[13] = bottom;
        frame.vertices[14] = z;
        frame.vertices[16] = left;
        frame.vertices[17] = top;
        frame.vertices[20] = right;
        frame.vertices[21] = bottom;
        frame.vertices[22] = z;
        frame.vertices[24] = left;
        frame.vertices[25] = top;
        frame.vertices[28] = right;
        frame.vertices[29] = bottom;
        frame.vertices[30] = z;
        // Uniforms 0 and 1 stay fixed, and uniform 2 carries the glow phase into the blur-pass
        // program.
        material.uniforms[0][0] = 0.0f;
        material.uniforms[1][0] = 1.0f;
        material.uniforms[2][0] = glowPhase;
        Globals2.sprites.submit(frame);
    }

    @Override
    public final void initFrame(RenderBatch frame) {
        // Writes the 12 slots that render leaves alone; together the two methods cover every slot
        // from 0 to 31 exactly once, so their index sets must stay disjoint and complete.
        frame.vertices[2] = 0.0f;
        frame.vertices[3] = 0.0f;
        frame.vertices[7] = -1.0f;
        frame.vertices[10] = 1.0f;
        frame.vertices[11] = 0.0f;
        frame.vertices[15] = 1.0f;
        frame.vertices[18] = 1.0f;
        frame.vertices[19] = 1.0f;
        frame.vertices[23] = 100.0f;
        frame.vertices[26] = 0.0f;
        frame.vertices[27] = 1.0f;
        frame.vertices[31] = 10.0f;
    }

    @Override
    public final Emitter copy() {
        // The current angle becomes the copy's start angle, so it begins where this ring is now.
        // The textures come from the first frame's layout; glowPhase and glowUp are not passed, so
        // the copy starts with their defaults.
        return new SpinningRing(centerX, centerY, width, height, this.orbitRadius, this.angularSpeed, this.angle, this.glowSpeed, frames[0].layout.texture, frames[0].layout.overlay);
    }
}
