/*
 * Records tasks in a fixed 20-slot array and submits each one's work to Globals2.executor, storing
 * the returned Future on the task.
 */
package unnamed;

public final class FutureQueue {
	public int count;
	public Task[] tasks;

	public FutureQueue() {
		this.count = 0;
		this.tasks = new Task[20];
	}

	public final void submit(Task task) {
		this.tasks[count] = task;
		++count;
		try {
			task.future = Globals2.executor.submit(task.work);
		} catch (Exception exception) {
		}
	}
}
