/*
 * Shrinking pulse drawn with the colour split shader, one render call at a time. Each visible
 * render shrinks width and height by 25 and picks black while step is positive, white after. It
 * then writes the colour and fixed offsets into the uniforms and submits the frame. After width
 * drops below 11, finished turns true and the quad hides again.
 */
package unnamed;

public final class PulseQuad extends Emitter {

    private float startX = 100.0f;
    private float startY = 100.0f;
    private float offsetX = -100.0f + 5.0f;
    /**
     * Number of visible renders drawn black before switching to white; decremented on every
     * visible render, so it goes negative afterwards.
     */
    int step = 0;

    /**
     * Starts true, so nothing is drawn until a caller sets it false.
     */
    boolean finished = true;
    private ColorTween pulseColor;

    PulseQuad()
    {
        super(0.0f,0.0f, 500.0f, 500.0f, 0.0f, 10_000 + 43);
        this.pulseColor = new ColorTween();
        for(RenderBatch frame : this.frames) this.initFrame(frame);
    }


    @Override
    public final RenderBatch createFrame(int id) {
        return new RenderBatch(GameGlobals.colorSplitProgram,  GameGlobals.colorSplitProgram.createLayout(), id, 1);
    }

    @Override
    public final void update() {
    }

    @Override
    public final void render(final float x, final float y, final float scaleX, final float scaleY, final float spin, final RenderBatch frame) {

        if (this.finished) return;

        if (step > 0)
        {
            pulseColor.setHsva(0.0f,0.0f, 0.0f, 1.0f);
        }
        else{
            pulseColor.setHsva(0.0f,0.0f, 1.0f, 1.0f);
        }
        step--;
        pulseColor.update();

        // width only counts down the lifetime here; the drawn size comes from scaleX and scaleY.
        // From 500, it takes 20 renders to fall below 11.
        this.width -= 25.0f;
        this.height -= 25.0f;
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
        frame.layout.uniforms[0][0] = this.pulseColor.red;
        frame.layout.uniforms[0][1] = this.pulseColor.green;
        frame.layout.uniforms[0][2] = this.pulseColor.blue;
        frame.layout.uniforms[0][3] = this.pulseColor.alpha;
        // Slots 2 and 3 use only their first float; the other three are zeroed on every render.
        frame.layout.uniforms[1][0] = this.startX;
        frame.layout.uniforms[2][0] = this.startY;
        frame.layout.uniforms[2][1] = 0.0f;
        frame.layout.uniforms[2][2] = 0.0f;
        frame.layout.uniforms[2][3] = 0.0f;
        frame.layout.uniforms[3][0] = this.offsetX;
        frame.layout.uniforms[3][1] = 0.0f;
        frame.layout.uniforms[3][2] = 0.0f;
        frame.layout.uniforms[3][3] = 0.0f;
        Globals2.sprites.submit(frame);
        if (this.width < 11.0f) this.finished = true;
    }

    @Override
    public final void initFrame(final RenderBatch frame) {
        // Slots 2 and 3 get a ±1 pair per corner and slot 7 a distinct constant; render never
        // rewrites these.
        frame.vertices[2] = 1.0f;
        frame.vertices[3] = 1.0f;
        frame.vertices[7] = 10.0f;

        frame.vertices[10] = -1.0f;
        frame.vertices[11] = 1.0f;
        frame.vertices[15] = 100.0f;

        frame.vertices[18] = -1.0f;
        frame.vertices[19] = -1.0f;
        frame.vertices[23] = 1.0f;

        frame.vertices[26] = 1.0f;
        frame.vertices[27] = -1.0f;
        frame.vertices[31] = -1.0f;
    }

    @Override
    public final Emitter copy() {
        return new PulseQuad();
    }
}
