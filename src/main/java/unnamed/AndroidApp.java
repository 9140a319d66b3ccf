package unnamed;

/**
 * What the engine asks of the hosting activity: a log and a way to close the app.
 */
public interface AndroidApp {
	void log(String tag, String message);

	void exit();
}
