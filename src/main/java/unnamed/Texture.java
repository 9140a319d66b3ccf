package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A GL texture with its size and the formats of its last upload. Constructors and upload run on
 * the GL thread.
 */
public final class Texture {
	public final int textureId;
	public int width;
	public int height;
	public int format = GLES20.GL_RGBA;
	public int pixelType = GLES20.GL_UNSIGNED_BYTE;
	public int internalFormat = GLES20.GL_RGBA;

	/**
	 * An empty texture, filled by a later upload.
	 */
	public Texture() {
		textureId = Globals.textureCache.createTexture();
	}

	/**
	 * Decodes a PNG asset as unpremultiplied RGBA and uploads it. flags is always 0: clamped and
	 * linear, which every texture gets.
	 */
	public Texture(String assetName, int flags) {
		this();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPremultiplied = false;
		Bitmap bitmap;
		try (InputStream input = Globals.assets.open(assetName).openStream()) {
			bitmap = BitmapFactory.decodeStream(input, null, options);
		} catch (IOException exception) {
			throw new Error("Error reading " + assetName, exception);
		}
		if (bitmap == null) throw new Error("Couldn't decode " + assetName);
		ByteBuffer pixels = BufferAllocator.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
		bitmap.copyPixelsToBuffer(pixels);
		pixels.position(0);
		upload(pixels, bitmap.getWidth(), bitmap.getHeight(), format, pixelType, internalFormat);
		bitmap.recycle();
	}

	public void upload(ByteBuffer pixels, int width, int height, int format, int pixelType, int internalFormat) {
		this.width = width;
		this.height = height;
		this.format = format;
		this.pixelType = pixelType;
		this.internalFormat = internalFormat;
		Globals.textureCache.bindTexture(textureId);
		Globals.textureCache.uploadTexture(internalFormat, width, height, format, pixelType, pixels);
	}
}
