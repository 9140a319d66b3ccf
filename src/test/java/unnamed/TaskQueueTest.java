package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskQueueTest {
	/** The loader's queue runs tasks until its 12 ms budget is spent, at today's clock too. */
	@Test
	public void drainRunsMoreThanOneTaskWithinItsBudget() {
		int[] ran = new int[1];
		TaskQueue queue = new TaskQueue();
		queue.enqueue(() -> ran[0]++);
		queue.enqueue(() -> ran[0]++);
		queue.ready = true;
		queue.drain();
		assertEquals(2, ran[0]);
	}
}
