/*
 * Body of a worker thread that repeats forever: take a token, run the task once, put a token back.
 * A primed worker puts a token before its first take. Because put on a SynchronousQueue blocks
 * until another thread takes, each run is paired with the controller's signal and await.
 */
package unnamed;

final class WorkerLoop implements Runnable {
	private WorkerThread worker;

	WorkerLoop(WorkerThread worker) {
		this.worker = worker;
	}

	@Override
	public final void run() {
		if (this.worker.primed) {
			try {
				this.worker.handoff.put(this.worker.token);
			} catch (Exception exception) {
				throw new Error(exception);
			}
		}
		while (true) {
			try {
				this.worker.handoff.take();
			} catch (Exception exception) {
				throw new Error(exception);
			}
			this.worker.task.run();
			try {
				this.worker.handoff.put(this.worker.token);
			} catch (Exception exception) {
				throw new Error(exception);
			}
		}
	}
}
