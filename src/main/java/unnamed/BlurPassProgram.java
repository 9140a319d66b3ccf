package unnamed;

/**
 * Binds attributes to locations 0 and 1. Uniforms are returned in the order blurred, unblurred,
 * blur_mix, and that order sets the index into layout.uniforms.
 */
public final class BlurPassProgram extends ShaderProgram {

    public BlurPassProgram(final String vertexSource, final String fragmentSource)
    {
        super(vertexSource, fragmentSource, 1, 8);
    }

    @Override
    public final void bindAttributes(final int program) {
        gl.api.bindAttribLocation(program, 0, "widths_corners");
        gl.api.bindAttribLocation(program, 1, "world_XY_rotation_picker");
        // Any GL error after binding aborts with an Error instead of continuing.
        if (gl.api.getError() != 0) throw new Error("Couldn't rename attributes, this will not end well!");
    }

    @Override
    public final int[] getUniformLocations() {
        return new int[] {
                gl.api.getUniformLocation(this.program, "blurred"),
                gl.api.getUniformLocation(this.program, "unblurred"),
                gl.api.getUniformLocation(this.program, "blur_mix")
        };
    }

    public final VertexLayout createLayout() {
        // Three one-component uniform slots, matching the three locations above.
        final VertexLayout layout = new VertexLayout(new int[]{1, 1, 1},
                this.attributes, new boolean[]{true, true, false});
        layout.dirty = true;
        return layout;
    }
}
