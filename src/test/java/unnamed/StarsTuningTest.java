/*
 * Pushes GameGlobals.game.pauseScreen and records the brightness of its three named blobs after
 * two frames, then runs sixty more frames and compares.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarsTuningTest {
	/** The first blob stays full; the others follow the noise within 0..1. */
	@Test
	public void brightnessFollowsTheNoise() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Globals2.state.push(GameGlobals.game.pauseScreen);
		game.frames(2);
		Blob[] blobs = new Blob[3];
		float[] first = new float[3];
		for (int i = 0; i < 3; i++) {
			// The blobs are read by field name in this order, so index 0 is topLeft, the one held
			// at full brightness.
			blobs[i] = GameDriver.field(GameGlobals.game.pauseScreen, new String[] { "topLeft", "midLeft", "lowerRight" }[i]);
			first[i] = blobs[i].brightness;
		}
		game.frames(60);
		assertEquals(1f, blobs[0].brightness, 0f);
		for (int i = 1; i < 3; i++) {
			assertNotEquals(first[i], blobs[i].brightness, 0f);
			assertTrue(blobs[i].brightness >= 0 && blobs[i].brightness <= 1);
		}
	}
}
