/*
 * Drives the game to planet select and pushes the screen held in flashScreen, which must be the
 * credits. It then checks that the credits scroll, that music track 1 is loaded and audible, and
 * that the credits close back to that same planet-select screen.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the credits scroll with music track 1 and close by themselves, to planet select. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
	@Test
	public void creditsScrollWithTrackOneAndCloseToPlanetSelect() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Screen select = GameDriver.top();
		game.push(GameGlobals.game.flashScreen);
		// After 300 frames the credits are running. The private scroll field is read by
		// reflection, then must have grown three frames later.
		game.frames(300);
		int before = GameDriver.field(GameDriver.top(), "scroll");
		game.frames(3);
		assertTrue(GameDriver.<Integer>field(GameDriver.top(), "scroll") > before);
		Track track = Globals2.music.activeTracks[1];
		// Track 1 must hold a loaded clip at a volume above zero.
		assertTrue(track.clip != null && track.volume > 0f);
		assertTrue(GameDriver.top() instanceof CreditsScreen);
		assertTrue(game.runUntil(() -> GameDriver.top() == select, 1000));
		game.frames(200);
		// 200 more frames show that nothing replaces the select screen once it is back on top.
		assertSame(select, GameDriver.top());
	}
}
