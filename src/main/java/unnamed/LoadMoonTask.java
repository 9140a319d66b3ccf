/*
 * Creates one-slot tileSetD and tileSetE arrays and fills them with moon0.png and moon0b.png.
 */
package unnamed;

public final class LoadMoonTask implements Runnable {
	public void run() {
		GameGlobals.tileSetD = new Texture[1];
		GameGlobals.tileSetE = new Texture[1];
		
		GameGlobals.tileSetD[0] = new Texture("moon0.png", 0);
		GameGlobals.tileSetE[0] = new Texture("moon0b.png", 0);
	}
}
