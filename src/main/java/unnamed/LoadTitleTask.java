/*
 * Loads GS_title.png into tileC, the texture of PlanetSelectScreen's title sprite.
 */
package unnamed;

public final class LoadTitleTask implements Runnable {
	public void run() {
		GameGlobals.tileC = new Texture("GS_title.png", 0);
	}
}
