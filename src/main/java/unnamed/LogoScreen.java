/*
 * Shows the logo while music plays and sets Globals2.logoFinished once the clip position of
 * tracks[0] passes 4.05.
 */
package unnamed;

public final class LogoScreen extends Screen {
	private TexturedSprite logoSprite;

	public LogoScreen() {
		Texture texture = new Texture("Logo.png", 0);
		int region = texture.textureId;
		this.logoSprite = new TexturedSprite(850, 500, 200, 200, region, 0);
	}

	/**
	 * Silences and deactivates every track in tracks, then makes activeTracks[3] active at volume
	 * 1 with a very large request count.
	 */
	@Override
	public final void onShow() {
		MusicMixer musicPlayer = Globals2.music;
		Track track = null;
		for (Track track2 : musicPlayer.tracks) {
			Track t = track2;
			t.volume = 0;
			t.requests = 0;
			t.targetVolume = 0;
			t.active = false;
		}
		track = musicPlayer.activeTracks[3];
		track.active = true;
		track.requests = 100000000;
		track.volume = 1;
		Globals2.renderer.setMode(0, 10, 0);
	}

	/**
	 * Requests track 3 each frame but reads the position of tracks[0]. A missing track or clip
	 * leaves duration at -1, so the flag stays unset.
	 */
	@Override
	public final void update() {
		Globals2.music.requestTrack(3);
		MusicMixer musicPlayer = Globals2.music;
		float duration = -1;
		if ((musicPlayer.tracks != null) && (musicPlayer.tracks[0] != null)
				&& (musicPlayer.tracks[0].clip != null)) {
			duration = musicPlayer.tracks[0].clip.getPosition();
		}
		if (duration > 4.05f) {
			Globals2.logoFinished = true;
		}
	}

	@Override
	public final void draw() {
		this.logoSprite.drawNext(850, 500, 300, 300, 0);
	}
}
