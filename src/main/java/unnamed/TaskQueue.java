/*
 * First-in first-out runnables, run in time-boxed batches; drain refuses to start until ready is
 * set.
 */
package unnamed;

import java.util.LinkedList;

public final class TaskQueue {
	public boolean ready;
	private LinkedList tasks;
	private float budgetMillis;

	public TaskQueue() {
		this.tasks = new LinkedList();
		this.budgetMillis = 12;
	}

	/**
	 * Runs one task, then more until the list is empty or 12 ms have passed since the start;
	 * currentTimeMillis granularity makes the budget approximate.
	 */
	public final void drain() {
		if (!this.ready) {
			throw new Error(
					"Attempting to run an incomplete list of tasks!");
		} else {
			double value = System.currentTimeMillis();
			double deadline = value + this.budgetMillis;
			do {
				((Runnable) this.tasks.remove()).run();
			} while (this.tasks.size() != 0
					&& System.currentTimeMillis() < deadline);
		}
	}

	public final void enqueue(Runnable task) {
		this.tasks.add(task);
	}
}
