package unnamed;

import android.opengl.GLES20;

/**
 * A linked GL program. Attribute 0 is widths_corners and 1 is world_XY_rotation_picker; the order
 * of getUniformLocations is the slot order of the program's VertexLayouts. maxQuads is how many
 * quads of consecutive batches with equal state one draw may take.
 */
public abstract class ShaderProgram {
	public final int programId;
	public final int[] uniformLocations;
	public final int maxQuads;
	public final int floatsPerVertex;

	public ShaderProgram(String vertexSource, String fragmentSource, int maxQuads, int floatsPerVertex) {
		TextureCache gl = Globals.textureCache;
		this.maxQuads = maxQuads;
		this.floatsPerVertex = floatsPerVertex;
		programId = gl.createProgram(gl.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource),
				gl.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
		// Attribute locations only take effect at link time.
		bindAttributes(programId);
		gl.linkProgram(programId);
		uniformLocations = getUniformLocations();
	}

	public void bindAttributes(int programId) {
		Globals.textureCache.bindAttribLocation(programId, 0, "widths_corners");
		Globals.textureCache.bindAttribLocation(programId, 1, "world_XY_rotation_picker");
		if (Globals.textureCache.getError() != 0) throw new Error("Couldn't rename attributes, this will not end well!");
	}

	public abstract int[] getUniformLocations();
}
