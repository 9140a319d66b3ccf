package unnamed;

public final class LoadUiTask implements Runnable {
	public void run() {
		// PlanetSelectScreen, GameScreen and WinScreen read tileD, tileE, tileF or tileG in their
		// constructors or field initializers, so this must run first.
		GameGlobals.tileD = new Palette2("start_resume.png", (byte) 0);
		GameGlobals.tileF = new Palette2("reset.png", (byte) 0);
		GameGlobals.tileE = new Palette2("exit.png", (byte) 0);
		GameGlobals.tileG = new Palette2("win.png", (byte) 0);
		GameGlobals.tileH = new Palette2("sure.png", (byte) 0);
		
		GameGlobals.cloudA = new Palette2("intro1.png", (byte) 0);
		GameGlobals.cloudB = new Palette2("intro2.png", (byte) 0);
		GameGlobals.cloudC = new Palette2("intro3.png", (byte) 0);
	}
}
