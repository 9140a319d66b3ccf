package unnamed;

/**
 * The text program (text.fs): the font page tinted by the one uniform, color.
 */
public final class TextProgram extends ShaderProgram {

	public TextProgram(String vertexSource, String fragmentSource) {
		super(vertexSource, fragmentSource, 10000, 8);
	}

	@Override
	public final int[] getUniformLocations() {
		return new int[] { Globals.textureCache.getUniformLocation(programId, "color") };
	}
}
