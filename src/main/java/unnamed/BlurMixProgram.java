/*
 * Shader program wrapper that binds two vertex attributes to slots 0 and 1 and looks up three
 * uniforms. Their order, blurred, unblurred then blur_mix, is the slot order ScreenQuad writes: 0,
 * 1 and 2.
 */
package unnamed;

public final class BlurMixProgram extends ShaderProgram {

    public BlurMixProgram(final String vertexSource, final String fragmentSource)
    {
        super(vertexSource, fragmentSource, 1, 8);
    }

    @Override
    public final void bindAttributes(final int program) {
        Globals.textureCache.bindAttribLocation(program, 0, "widths_corners");
        Globals.textureCache.bindAttribLocation(program, 1, "world_XY_rotation_picker");
        // A nonzero error code after the two bindings stops with an Error.
        if (Globals.textureCache.getError() != 0) throw new Error("Couldn't rename attributes, this will not end well!");
    }

    @Override
    public final int[] getUniformLocations() {
        return new int[] {
                Globals.textureCache.getUniformLocation(this.programId, "blurred"),
                Globals.textureCache.getUniformLocation(this.programId, "unblurred"),
                Globals.textureCache.getUniformLocation(this.programId, "blur_mix")
        };
    }

    /**
     * Three one-float slots, in the order getUniformLocations returns, flagged true, true and
     * false.
     */
    public final VertexLayout createLayout() {
        final VertexLayout layout = new VertexLayout(new int[]{1, 1, 1},
                this.uniformLocations, new boolean[]{true, true, false});
        return layout;
    }
}
