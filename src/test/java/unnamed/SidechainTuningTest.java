/*
 * Pushes the sidechain screen and taps its button, then checks that the music's intensity rises
 * past 0.5 and that the label switches from jitter to chase with its targets away from its goals,
 * before going back to jitter within 300 frames.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SidechainTuningTest {
	/** The button pumps the music's intensity and scatters its label, which settles back to jitter. */
	@Test
	public void buttonPumpsMusicAndScattersLabel() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Globals2.state.push(GameGlobals.game.trailScreen);
		game.frames(2);
		AnimatedText label = GameDriver.<Button>field(GameGlobals.game.trailScreen, "sidechainButton").label;
		assertEquals(Font.JITTER, label.mode);
		game.tap(850, 500);
		assertTrue(Globals2.music.intensity > 0.5f);
		assertEquals(Font.CHASE, label.mode);
		// A target that differs from its goal shows the letters were scattered.
		assertNotEquals(label.targetX[0], label.goalX[0], 0f);
		assertTrue(game.runUntil(() -> label.mode == Font.JITTER, 300));
	}
}
