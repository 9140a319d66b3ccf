package unnamed;

public interface MessageHandler {
	/**
	 * Return a ResultCode. REMOVE makes Broadcaster remove this handler.
	 */
	int handleMessage(int messageId, Object payload);
}
