/*
 * Lets a controlling thread run the task in lock step: signal lets one run begin, and await blocks
 * until that run hands its token back. The constructor starts the thread. Mode 2 primes the worker
 * to put a token first, and mode 1 signals once at once, blocking until the worker takes it.
 */
package unnamed;

import java.util.concurrent.SynchronousQueue;

public final class WorkerThread {
	final Runnable task;
	private Thread thread;
	final SynchronousQueue handoff = new SynchronousQueue();
	boolean primed;
	final Integer token = 1;
	private Runnable loop;

	WorkerThread(Runnable task, int mode, String name) {
		this.loop = new WorkerLoop(this);
		this.task = task;
		this.thread = new Thread(this.loop, name);
		if (mode == 2) {
			this.primed = true;
		}
		this.thread.start();
		if (mode == 1) {
			this.signal();
		}
	}

	public final void signal() {
		try {
			this.handoff.put(token);
		} catch (Exception exception) {
			throw new Error(exception);
		}
	}

	public final void await() {
		try {
			this.handoff.take();
		} catch (Exception exception) {
			throw new Error(exception);
		}
	}
}
