package unnamed;

/**
 * The tinted textured program (textured_trans.fs): the texture times the uniform color.
 */
public final class TintedTexturedProgram extends ShaderProgram {

	public TintedTexturedProgram(String vertexSource, String fragmentSource) {
		super(vertexSource, fragmentSource, 10000, 8);
	}

	@Override
	public final int[] getUniformLocations() {
		return new int[] { Globals.textureCache.getUniformLocation(programId, "color") };
	}
}
