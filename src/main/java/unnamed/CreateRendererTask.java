package unnamed;

// Creates the shake shader program.
final class CreateRendererTask implements Runnable {
	@Override
	public void run() {
		// Globals2.vertexShader and shakeFragmentShader must be set before this runs.
		Globals2.shakeShader = new ShakeShaderProgram(Globals2.vertexShader, Globals2.shakeFragmentShader);
	}
}
