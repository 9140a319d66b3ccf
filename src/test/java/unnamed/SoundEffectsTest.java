package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectsTest {
	/** The four effects load into the audio object's pool; trigger plays one, past 16 plays too; Play disposes the start-menu sound. */
	@Test
	public void effectsLoadPlayAndDispose() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		SoundPool pool = GameDriver.field(Globals.audio, "soundPool");
		List<?> played = GameDriver.field(shadowOf(pool), "playedSounds");
		AssetHandle[] effects = { GameGlobals.bufferA, GameGlobals.bufferB, GameGlobals.bufferC,
				GameGlobals.bufferD };
		for (AssetHandle effect : effects)
			assertSame(pool, GameDriver.field(GameDriver.field(effect, "asset"), "soundPool"));
		assertTrue(played.isEmpty());

		GameGlobals.bufferD.trigger();
		GameGlobals.bufferA.trigger();
		assertEquals(2, played.size());
		Playback teleport = (Playback) played.get(0);
		assertEquals((int) GameDriver.field(GameDriver.field(GameGlobals.bufferD, "asset"), "soundId"), teleport.soundId);
		assertEquals(1f, teleport.leftVolume, 0f);
		assertEquals(0, teleport.loop);

		// The crash sound plays past the 16 stream ids that its player records, and nothing throws.
		for (int i = 0; i < 17; i++)
			GameGlobals.bufferC.trigger();
		assertEquals(19, played.size());
		assertEquals(16, (int) GameDriver.field(GameDriver.field(GameGlobals.bufferC, "asset"), "streamCount"));

		// Play on planet select disposes the start-menu sound: its stream is stopped and let go.
		Object startMenu = GameDriver.field(GameGlobals.bufferA, "asset");
		assertEquals(1, (int) GameDriver.field(startMenu, "streamCount"));
		game.tap(850, 350);
		assertEquals(0, (int) GameDriver.field(startMenu, "streamCount"));
		GameGlobals.bufferA.dispose();
		assertEquals(0, (int) GameDriver.field(startMenu, "streamCount"));
	}
}
