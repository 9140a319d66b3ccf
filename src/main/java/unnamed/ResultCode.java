package unnamed;

public final class ResultCode {
	/**
	 * Broadcaster treats OK as handled, REMOVE as remove, and any other value as not delivered.
	 */
	public static final int OK = 1;
	public static final int FAILED = 4;
	public static final int REMOVE = 5;

	static {
		int[] statusValues = new int[] { 1, 2, 3, 4, 5 };
	}

	protected ResultCode() {
	}
}
