/*
 * Checks AndroidAudio's bookkeeping of music clips under Robolectric. Pause and resume reach only
 * the clips that were playing. Disposing a clip removes it from instances and releases its player,
 * even when called twice. A clip whose asset is missing is logged and comes back as a clip that
 * does nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AudioHostRulesTest {
	private final List<String> logged = new ArrayList<>();
	private AndroidAudio audio;
	private AssetManager assets;

	@Before
	public void setUp() {
		// Every data source reports a 20000 ms clip with no preparation delay, so a loaded clip is
		// prepared at once and stays long enough to keep playing through each test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		// Log messages are collected in logged, so the missing-clip test can check that the first
		// one names the file.
		Globals.launcher = new AndroidApp() {
			public void log(String tag, String message) { logged.add(message); }
			public void exit() { }
		};
		audio = new AndroidAudio(RuntimeEnvironment.getApplication(), null);
		assets = RuntimeEnvironment.getApplication().getAssets();
	}

	private AndroidMusic load(String path) {
		return (AndroidMusic) audio.loadMusic(new AssetFile(assets, path));
	}

	/** Pause holds only the clips that were playing, and resume restarts only those; a released clip leaves the list once. */
	@Test
	public void pauseAndResumeReachOnlyPlayingClips() throws Exception {
		AndroidMusic playing = load("Meta.mp3");
		AndroidMusic idle = load("Air-Clouds.mp3");
		// GameDriver.field reads the clip's private player, so its shadow state can be checked
		// directly rather than only through isPlaying.
		MediaPlayer player = GameDriver.field(playing, "player");
		playing.play();
		audio.pause();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		audio.resume();
		assertTrue(playing.isPlaying());
		assertFalse(idle.isPlaying());
		// A second pause and resume cycle must give the same result as the first: the playing clip
		// restarts and idle stays stopped.
		audio.pause();
		audio.resume();
		assertTrue(playing.isPlaying());
		assertFalse(idle.isPlaying());

		// The second dispose must not remove anything more, leaving idle as the only registered
		// instance.
		playing.dispose();
		playing.dispose();
		assertEquals(List.of(idle), audio.instances);
		assertEquals(State.END, shadowOf(player).getState());
	}

	/** A clip that cannot load is logged and comes back silent, so the music thread goes on. */
	@Test
	public void missingMusicIsLoggedAndSilent() {
		MusicPlayer clip = audio.loadMusic(new AssetFile(assets, "missing.mp3"));
		clip.play();
		clip.setVolume(1f);
		assertEquals(0f, clip.getPosition(), 0f);
		// A failed load is never registered in instances, so a later pause or resume does not
		// reach it.
		assertTrue(audio.instances.isEmpty());
		assertTrue(logged.get(0).contains("missing.mp3"));
	}
}
