package unnamed;

/**
 * The plain textured program (textured.fs). Its sampler stays on unit 0, so no uniform is set.
 */
public final class TexturedProgram extends ShaderProgram {

	public TexturedProgram(String vertexSource, String fragmentSource) {
		super(vertexSource, fragmentSource, 10000, 8);
	}

	@Override
	public final int[] getUniformLocations() {
		return new int[0];
	}
}
