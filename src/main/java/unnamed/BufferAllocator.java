package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Direct buffers in native byte order, as GL reads them (the index buffer is viewed as shorts).
 */
final class BufferAllocator {

	static ByteBuffer allocate(int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}

	/**
	 * Copies all of src to the start of dst, then leaves both at position 0.
	 */
	static void copy(ByteBuffer src, ByteBuffer dst) {
		src.position(0);
		dst.position(0);
		dst.put(src);
		src.position(0);
		dst.position(0);
	}
}
