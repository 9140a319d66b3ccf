/*
 * Shader program wrapper for the colour split effect drawn by PulseQuad. It binds the attribute
 * names to slots 0 and 1. It looks up four uniforms in the order u_primary, u_slope,
 * u_intercepts_in, u_intercepts_out.
 */
package unnamed;

public final class ColorSplitProgram extends ShaderProgram {

    public ColorSplitProgram(final String vertexSource, final String fragmentSource)
    {
        super(vertexSource, fragmentSource, 1500, 8);
    }

    @Override
    public final void bindAttributes(final int program) {
        Globals.textureCache.bindAttribLocation(program, 0, "widths_corners");
        Globals.textureCache.bindAttribLocation(program, 1, "world_XY_rotation_picker");
        if (Globals.textureCache.getError() != 0) throw new Error("Couldn't rename attributes, this will not end well!");
    }

    @Override
    public final int[] getUniformLocations() {
        return new int[] {
                Globals.textureCache.getUniformLocation(this.programId, "u_primary"),
                Globals.textureCache.getUniformLocation(this.programId, "u_slope"),
                Globals.textureCache.getUniformLocation(this.programId, "u_intercepts_in"),
                Globals.textureCache.getUniformLocation(this.programId, "u_intercepts_out")
        };
    }

    public final VertexLayout createLayout() {
        // Slot sizes 4, 1, 4 and 4 follow that order. PulseQuad fills slot 0 with an RGBA colour,
        // slot 1 with one value, and the first float of slots 2 and 3.
        return new VertexLayout(new int[]{4, 1, 4, 4},
                this.uniformLocations, new boolean[]{false, false, false, false});
    }
}
