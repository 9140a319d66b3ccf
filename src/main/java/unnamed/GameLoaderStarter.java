/*
 * When run, builds the Game_Loader class of the configured package through reflection and installs
 * it as the screen stack's listener.
 */
package unnamed;

final class GameLoaderStarter implements Runnable
{
	@Override
	public final void run()
	{
		try
		{

			// The first public constructor is invoked with no arguments, so it must take none.
			Globals2.loader = (Updatable) Class.forName(Globals2.loaderPackage + ".Game_Loader").getConstructors()[0].newInstance();
			Globals2.state.listener = Globals2.loader;
		}
		catch (Exception e)
		{
			throw new Error(e);
		}
	}
}
