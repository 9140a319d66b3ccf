/*
 * Feeds FixedStepRunner a stub Scene that logs the x of each queued command and a bar at each
 * flush. It then runs 5000 rounds, each queuing two TOUCH_MOVE commands, adding one step and
 * running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedStepRunnerTest {
	/** Each queued command reaches the scene in the next step, before its flush, for longer than the queue holds. */
	@Test
	public void replaysMoreCommandsThanTheQueueHolds() {
		StringBuilder log = new StringBuilder();
		FixedStepRunner runner = new FixedStepRunner();
		runner.scene = new Scene() {
			public void tick() { }
			// BEGIN_FRAME events are left out of the log, so only the queued commands appear.
			// Logging x alone, as i and then -i, shows their order.
			public void emit(int type, float x, float y) { if (type != Event.BEGIN_FRAME) log.append((int) x).append(' '); }
			public void flush() { log.append("| "); }
			public Emitter[] getBatches() { return null; }
			public int size() { return 0; }
		};
		runner.reset();
		StringBuilder expected = new StringBuilder();
		for (int i = 0; i < 5000; i++) {
			runner.queueCommand(Event.TOUCH_MOVE, 0, i, 0);
			runner.queueCommand(Event.TOUCH_MOVE, 0, -i, 0);
			runner.addSteps(1);
			runner.run();
			expected.append(i).append(' ').append(-i).append(" | ");
		}
		// For i = 2 the log must read "2 -2 | ": both commands, in queue order, before that step's
		// flush.
		assertEquals(expected.toString(), log.toString());
	}
}
