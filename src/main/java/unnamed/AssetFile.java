/*
 * Wraps one asset path with the AssetManager that opens it. openStream hands out a fresh stream,
 * and readText drains one into a string.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One file in the APK's assets, named by its path. Read errors become Errors.
 */
public final class AssetFile {
	private final AssetManager assets;
	public final String path;

	AssetFile(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/**
	 * Each call opens a new stream that the caller must close. A missing asset throws Error, not a
	 * checked IOException.
	 */
	public InputStream openStream() {
		try {
			return assets.open(path);
		} catch (IOException exception) {
			throw new Error("Error opening asset " + path, exception);
		}
	}

	/**
	 * The whole file as UTF-8 text.
	 */
	public String readText() {
		InputStream input = openStream();
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 only at end of stream, and each pass appends just the n bytes read,
			// so an empty file gives "".
			while ((n = input.read(buffer)) != -1) {
				output.write(buffer, 0, n);
			}
			return new String(output.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException exception) {
			throw new Error("Error reading asset " + path, exception);
		} finally {
			Globals.closeQuietly(input);
		}
	}
}
