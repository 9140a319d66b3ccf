/*
 * Pushes the intro screen, drags its length slider and taps Shake!, then reads Robolectric's
 * shadow vibrator to confirm the device is vibrating for 250 ms.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VibrationTuningTest {
	/** The slider sets a length; "Shake!" vibrates the device for it. */
	@Test
	public void shakeVibratesForTheSliderLength() {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Globals2.state.push(GameGlobals.game.introScreen);
		// Dragging from 850 to 600 sets the length to 250 ms.
		game.drag(850, 500, 600, 500, 10);
		game.tap(850, 200);
		Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
	}
}
