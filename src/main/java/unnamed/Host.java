package unnamed;

/**
 * The device as the game reads it: touch pointers (view pixels, y from the top), vibration and
 * the orientation angles in degrees.
 */
public interface Host {
	boolean isAlive(int pointer);

	int getX(int pointer);

	int getY(int pointer);

	void vibrate(int milliseconds);

	float getAzimuth();

	float getRoll();

	float getPitch();
}
