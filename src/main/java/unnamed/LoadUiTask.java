/*
 * Loads button, banner and intro textures into GameGlobals; GameScreen, PlanetSelectScreen and
 * WinScreen read tileD, tileE, tileF or tileG while being constructed, so this must run before
 * those screens are built.
 */
package unnamed;

public final class LoadUiTask implements Runnable {
	public void run() {
		GameGlobals.tileD = new Texture("start_resume.png", 0);
		GameGlobals.tileF = new Texture("reset.png", 0);
		GameGlobals.tileE = new Texture("exit.png", 0);
		GameGlobals.tileG = new Texture("win.png", 0);
		GameGlobals.tileH = new Texture("sure.png", 0);
		
		GameGlobals.cloudA = new Texture("intro1.png", 0);
		GameGlobals.cloudB = new Texture("intro2.png", 0);
		GameGlobals.cloudC = new Texture("intro3.png", 0);
	}
}
