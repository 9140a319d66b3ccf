/*
 * Drives the whole game through GameDriver and checks that the controller's pause and resume hold
 * the logo track's MediaPlayer in place and then continue it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AudioPauseTest {
	/** The activity's pause holds the logo music where it is; resume plays it on, and the logo ends as usual. */
	@Test
	public void pauseAndResumeHoldTheMusic() throws Exception {
		GameDriver game = GameDriver.start();
		game.frame();
		// Index 3 of activeTracks is the Logo.mp3 track that MusicMixer sets up; the wait ends
		// once its clip has loaded and its volume is full.
		Track logo = Globals2.music.activeTracks[3];
		assertTrue(game.runUntil(() -> logo.clip != null && logo.volume == 1f, 10));
		game.frames(30);
		MediaPlayer player = MusicMixingTest.player(logo);

		game.controller.pause();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		int held = player.getCurrentPosition();
		// Three seconds of main-looper time with the player paused must leave its position
		// unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(held, player.getCurrentPosition());

		game.controller.resume();
		assertEquals(State.STARTED, shadowOf(player).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second of main-looper time after resume must advance the position by exactly 1000
		// ms.
		assertEquals(held + 1000, player.getCurrentPosition());
		assertTrue(game.toPlanetSelect());
	}
}
