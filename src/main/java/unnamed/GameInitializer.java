/*
 * When run, builds the shared uniform-colour shader program from the stored vertex and fragment
 * shader sources.
 */
package unnamed;

final class GameInitializer implements Runnable
{
	@Override
	public final void run()
	{
		Globals2.uniformColorProgram = new UniformColorProgram(Globals2.vertexShader, Globals2.uniformColorFragmentShader);
	}
}
