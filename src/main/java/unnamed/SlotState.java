/*
 * Holds DEFAULT_STATE, the value 1 that SlotTable gives every slot on creation and reset.
 */
package unnamed;

final class SlotState {
	protected SlotState() {
	}

	public static final int DEFAULT_STATE = 1;

	static {
		int[] stateValues = new int[] { 1, 2, 3, 4, 5, 6 };
	}
}
