/*
 * Compiles the store's update statement, then sends FAILED to update listeners.
 */
package unnamed;

final class LateInitTask implements Runnable {
	@Override
	public final void run() {
		Globals2.preferencesStore.prepare();
		Globals2.updateBroadcaster.dispatch(ScreenId.LOADER,
				EventType.FAILED, null);
	}
}
