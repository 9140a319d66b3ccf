/*
 * Creates four sound handles in bufferA to bufferD; PlanetSelectScreen disposes bufferA when Play
 * is touched.
 */
package unnamed;

public final class LoadSoundsTask implements Runnable {

	@Override
	public void run() {
		GameGlobals.bufferC = new AssetHandle("crash_into_obstacle.wav");
		GameGlobals.bufferD = new AssetHandle("teleport_vortex.mp3");
		GameGlobals.bufferB = new AssetHandle("out_of_bounds.mp3");
		GameGlobals.bufferA = new AssetHandle("start_menu.mp3");
	}
}
