/*
 * Keeps four parallel five-slot arrays. Construction sets every count to 0, or to
 * Integer.MAX_VALUE when defaultState is true, and every index to -1. reset sets counts to 0 and
 * indices to 0, whatever the flag was.
 */
package unnamed;

public final class SlotTable {
	private int[] counts;
	private int[] indices;
	private int[] states;
	private boolean[] flags;

	public SlotTable(boolean defaultState) {
		this.counts = new int[5];
		this.indices = new int[5];
		this.states = new int[5];
		this.flags = new boolean[5];

		for (int i = 0; i < 5; ++i) {
			this.states[i] = SlotState.DEFAULT_STATE;
			this.counts[i] = 0;
			this.indices[i] = -1;
			this.flags[i] = false;
			if (defaultState) {
				this.counts[i] = Integer.MAX_VALUE;
			}
		}
	}

	public final void reset() {
		for (int i = 0; i < 5; ++i) {
			this.counts[i] = 0;
			this.flags[i] = false;
			this.indices[i] = 0;
			this.states[i] = SlotState.DEFAULT_STATE;
		}
	}
}
