/*
 * Hands out AssetFile handles bound to the APK's AssetManager. open does no I/O, so a bad path
 * fails only when read.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * Resolves paths inside the APK's assets folder.
 */
public final class AssetLoader implements AssetResolver {
	private final AssetManager assets;

	public AssetLoader(AssetManager assets, String filesDir) {
		this.assets = assets;
	}

	@Override
	public AssetFile open(String path) {
		return new AssetFile(assets, path);
	}
}
