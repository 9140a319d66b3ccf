package unnamed;

/**
 * The per-frame hook that ScreenStack.listener holds: first StartupListener, then the loader.
 */
public interface Updatable {
	void update();
}
