/*
 * Full-screen quad, 1700 by 1000 and centred at 850, 500. It mixes a primary and an unblurred
 * texture by blurAmount, using BlurMixProgram. All frames share one layout that holds both texture
 * ids and the uniforms.
 */
package unnamed;

public final class ScreenQuad extends Emitter {

    public float blurAmount;
    /**
     * One layout shared by every frame; initFrame replaces the layout createFrame built with this
     * one.
     */
    private VertexLayout layout = GameGlobals.blurMixProgram.createLayout();

    public ScreenQuad(Texture primary, Texture unblurred, int id) {
        super(850.0f, 500.0f, 1700.0f, 1000.0f, 0.0f, id);
        this.layout.texture = primary.textureId;
        this.layout.overlay = unblurred.textureId;
        // Frames are set up here because layout is assigned by its field initializer only after
        // the super constructor returns. Before that, it would still be null.
        for(RenderBatch frame : this.frames) this.initFrame(frame);
    }


    @Override
    public final RenderBatch createFrame(int id) {
        return new RenderBatch(GameGlobals.blurMixProgram,  GameGlobals.blurMixProgram.createLayout(), id);
    }

    @Override
    public final void update() {
        // Turns the quad by 0.01 per call; render itself uses the spin argument its caller passes.
        this.spin += 0.01f;
    }

    @Override
    public final void render(final float x, final float y, final float scaleX, final float scaleY, final float spin, final RenderBatch frame) {

        //updateVertex
        {

            frame.vertices[0] = scaleX;
            frame.vertices[1] = scaleY;
            frame.vertices[4] = x;
            frame.vertices[5] = y;
            frame.vertices[6] = spin;

            frame.vertices[8] = scaleX;
            frame.vertices[9] = scaleY;
            frame.vertices[12] = x;
            frame.vertices[13] = y;
            frame.vertices[14] = spin;

            frame.vertices[16] = scaleX;
            frame.vertices[17] = scaleY;
            frame.vertices[20] = x;
            frame.vertices[21] = y;
            frame.vertices[22] = spin;

            frame.vertices[24] = scaleX;
            frame.vertices[25] = scaleY;
            frame.vertices[28] = x;
            frame.vertices[29] = y;
            frame.vertices[30] = spin;


        }
        this.layout.uniforms[0][0] = 0.0f;
        this.layout.uniforms[1][0] = 1.0f;
        // Slots 0 and 1 pick texture units 0 and 1, and slot 2 carries blurAmount.
        this.layout.uniforms[2][0] = this.blurAmount;
        Globals2.sprites.submit(frame);
    }

    @Override
    public final void initFrame(final RenderBatch frame) {
        frame.layout = this.layout;
        // Slots 2 and 3 get 0 or 1 per corner and slot 7 a distinct constant; render rewrites only
        // size, position and spin.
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
        return null;
    }
}
