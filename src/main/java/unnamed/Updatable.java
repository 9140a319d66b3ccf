package unnamed;

/**
 * The per-frame hook that ScreenStack.listener holds: first Resources, then the loader.
 */
public interface Updatable {
	void update();
}
