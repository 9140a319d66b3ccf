package unnamed;

/**
 * Size of the drawing surface. Logical and physical sizes are the same on Android, where the
 * surface is as large as the view.
 */
public interface GameView {
	int getWidth();

	int getHeight();

	int getPhysicalWidth();

	int getPhysicalHeight();
}
