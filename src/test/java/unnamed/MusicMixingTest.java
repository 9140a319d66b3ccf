package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MusicMixingTest {
	/** The logo's track plays, then fades out and is released; a tuning screen's track fades in; the sidechain ducks it. */
	@Test
	public void screensRequestTracksThatFadeInOutAndDuck() throws Exception {
		GameDriver game = GameDriver.start();
		game.frame();
		MusicMixer music = Globals2.music;
		Track logo = music.activeTracks[3];
		assertTrue(game.runUntil(() -> logo.clip != null && logo.volume == 1f, 10));
		MediaPlayer logoPlayer = player(logo);
		assertEquals(State.STARTED, shadowOf(logoPlayer).getState());
		assertTrue(game.toPlanetSelect());
		assertTrue(logoPlayer.getCurrentPosition() > 4050);

		// Planet select asks for no track: the logo loses 0.005 a pass and is released below 0.01.
		float before = logo.volume;
		game.frames(20);
		assertEquals(before - 0.1f, logo.volume, 0.016f);
		assertEquals(logo.volume, shadowOf(logoPlayer).getLeftVolume(), 0.011f);
		assertTrue(game.runUntil(() -> logo.clip == null, 250));
		assertEquals(State.END, shadowOf(logoPlayer).getState());
		assertTrue(((AndroidAudio) Globals.audio).instances.isEmpty());

		// The sidechain screen asks for track 2 every frame: it starts from the assets and fades in.
		Track clouds = music.activeTracks[2];
		Globals2.state.push(GameGlobals.game.trailScreen);
		assertTrue(game.runUntil(() -> clouds.clip != null, 5));
		// 0.005 a pass at most.
		game.frames(20);
		assertTrue(clouds.volume <= 0.115f);
		assertTrue(game.runUntil(() -> clouds.volume > 0.4f, 150));
		MediaPlayer cloudsPlayer = player(clouds);
		assertEquals(State.STARTED, shadowOf(cloudsPlayer).getState());
		assertEquals(clouds.volume, shadowOf(cloudsPlayer).getLeftVolume(), 0.011f);

		// Its button adds twice the slider's 0.5: the track is ducked to silence, then the
		// intensity decays by 0.03 a pass and the track comes back.
		game.tap(850, 500);
		assertEquals(0f, shadowOf(cloudsPlayer).getLeftVolume(), 0f);
		float intensity = music.intensity;
		game.frames(10);
		assertEquals(intensity - 0.3f, music.intensity, 0.031f);
		assertTrue(game.runUntil(() -> music.intensity == 0f, 40));
		game.frames(2);
		assertEquals(clouds.volume, shadowOf(cloudsPlayer).getLeftVolume(), 0.011f);
	}

	static MediaPlayer player(Track track) throws Exception {
		return GameDriver.field(track.clip, "player");
	}
}
