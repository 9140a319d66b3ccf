package unnamed;

final class GameLoaderSubmitTask implements Runnable {
	@Override
	public final void run() {
		// Called on a null target, so this always throws NullPointerException
		((Updatable) null).update();
	}
}
