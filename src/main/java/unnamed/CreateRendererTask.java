package unnamed;

// Creates the shake shader program.
final class CreateRendererTask implements Runnable {
	@Override
	public void run() {
		// Globals2.vertexSource and fragmentSource must be set before this runs.
		Globals2.shakeProgram = new ShakeShaderProgram(Globals2.vertexSource, Globals2.fragmentSource);
	}
}
