package unnamed;

public final class AssetHandle {
	private SoundEffect asset;

	/**
	 * Globals.assets and Globals.audio must be set by the launcher before any handle is created.
	 */
	public AssetHandle(String assetPath) {
		this.asset = Globals.audio.load(Globals.assets.open(assetPath));
	}

	/**
	 * Plays the effect once.
	 */
	public final void trigger() {
		this.asset.play();
	}

	public final void dispose() {
		if (this.asset != null) {
			this.asset.dispose();
		}
	}
}
