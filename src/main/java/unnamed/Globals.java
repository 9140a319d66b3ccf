/*
 * Static hub that the launcher fills with the activity, view, host, audio and asset resolver. Its
 * helpers read and write one byte channel of a packed three-bytes-per-pixel buffer, close a
 * resource while ignoring errors, and scale values by view size over physical size.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class Globals {
	public static TextureCache fontCache;
	public static AndroidApp launcher = null;
	static int physicalWidth;
	public static TextureCache textureCache;
	public static Host host = null;
	static int physicalHeight;
	public static int screenHeight;
	static float density;
	public static AssetResolver assets;
	static int viewWidth;
	static int viewHeight;
	public static SoundLoader audio;
	public static GameView view;
	public static int screenWidth;
	public static int viewportX;
	public static int viewportY;

	public Globals() {
	}

	public Globals(Context context) {
		context.getSystemService("clipboard");
	}

	public static short readChannel(ByteBuffer buffer, int width, int x, int y,
			int channel) {
		// Index is (y*width+x)*3+channel; width 10, x 2, y 1 and channel 2 give 38. Masking with
		// 0xff yields 0 to 255 rather than a negative byte.
		return (short) (buffer.get((y * width + x) * 3 + channel) & 0xff);
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null)
			try {
				closeable.close();
			} catch (Throwable throwable) {
			}
	}

	public static void writeChannel(ByteBuffer buffer, int width, int x, int y,
			int channel, short value) {
		buffer.put((y * width + x) * 3 + channel, (byte) value);
	}

	public static int scaleX(int value) {
		return (int) ((float) (view.getWidth() * value) / (float) view
				.getPhysicalWidth());
	}

	public static int scaleY(int value) {
		return (int) ((float) (view.getHeight() * value) / (float) view
				.getPhysicalHeight());
	}
}
