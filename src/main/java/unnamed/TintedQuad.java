/*
 * Builds and fills render batches for quads drawn with the uniform-colour program. createFrame
 * sets up a batch whose layout holds one four-float uniform, and initFrame writes fixed per-vertex
 * constants. render writes position, size and the tex value into all four vertices, then submits
 * the batch to the shared sprite list.
 */
package unnamed;

/**
 * Quad emitter whose frames share one tint: the colour it is given, written into the layout's
 * single four-float uniform each time it draws, so a later change shows on the next frame.
 */
public abstract class TintedQuad extends Emitter {
    public ColorTween color;

    public TintedQuad(final int frameCount, final float width, final float height, final float depth, final ColorTween color) {
        super(width, height, depth, 100.0F, 0.0F, frameCount);
        this.color = color;
    }

    @Override
    public final RenderBatch createFrame(final int layer) {
        UniformColorProgram program = Globals2.uniformColorProgram;
        // The layout has one uniform of four unnormalised floats, bound to the program's uniform
        // locations.
        int[] sizes = new int[]{4};
        boolean[] normalized = new boolean[]{false};
        VertexLayout layout = new VertexLayout(sizes, program.uniformLocations, normalized);
        String.valueOf(layer);
        return new RenderBatch(Globals2.uniformColorProgram, layout, layer);
    }

    @Override
    public final void render(final float width, final float height, final float posX, final float posY, final float tex, final RenderBatch frame) {
        // Each vertex spans eight floats: slots 0–1 hold the position, 4–5 the size and 6 the tex
        // value, repeated at offsets 8, 16 and 24, while slots 2–3 are left untouched.
        frame.vertices[0] = posX;
        frame.vertices[1] = posY;
        frame.vertices[4] = width;
        frame.vertices[5] = height;
        frame.vertices[6] = tex;
        frame.vertices[8] = posX;
        frame.vertices[9] = posY;
        frame.vertices[12] = width;
        frame.vertices[13] = height;
        frame.vertices[14] = tex;
        frame.vertices[16] = posX;
        frame.vertices[17] = posY;
        frame.vertices[20] = width;
        frame.vertices[21] = height;
        frame.vertices[22] = tex;
        frame.vertices[24] = posX;
        frame.vertices[25] = posY;
        frame.vertices[28] = width;
        frame.vertices[29] = height;
        frame.vertices[30] = tex;
        frame.layout.uniforms[0][0] = this.color.red;
        frame.layout.uniforms[0][1] = this.color.green;
        frame.layout.uniforms[0][2] = this.color.blue;
        frame.layout.uniforms[0][3] = this.color.alpha;
        Globals2.sprites.submit(frame);
    }

    @Override
    public final void initFrame(final RenderBatch frame) {
        // Slot 7 of each vertex gets its own constant (-1, 1, 100, 10) just once, because render
        // never writes that slot.
        frame.vertices[7] = -1.0F;
        frame.vertices[15] = 1.0F;
        frame.vertices[23] = 100.0F;
        frame.vertices[31] = 10.0F;
    }
}
