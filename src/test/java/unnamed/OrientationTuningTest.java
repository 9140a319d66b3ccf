/*
 * Feeds fixed accelerometer and magnetometer readings through Robolectric's shadow sensor manager
 * and reads back the orientation menu's azimuth, roll and pitch sliders, checking each against
 * hand-worked angles to within half a degree.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class OrientationTuningTest {
	/**
	 * One accelerometer and one magnetometer, which the test adds to the shadow manager itself.
	 */
	private final Sensor[] device = { ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD) };
	private ShadowSensorManager sensors;

	/** Gravity and magnetic field in; azimuth, roll, pitch as shown out. */
	private float[] hold(GameDriver game, float[] gravity, float[] field) throws Exception {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(device[0], gravity).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(device[1], field).build());
		// Three frames let the menu take in both events before its sliders are read.
		game.frames(3);
		float[] shown = new float[3];
		String[] names = { "azimuthSlider", "rollSlider", "pitchSlider" };
		for (int i = 0; i < 3; i++) {
			shown[i] = GameDriver.<ValueSlider>field(GameGlobals.game.orientationMenu, names[i]).value;
		}
		return shown;
	}

	@Test
	public void slidersFollowTheDevice() throws Exception {
		// The sensors are added before GameDriver.start(), so they already exist when the game
		// starts.
		sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensors.addSensor(device[0]);
		sensors.addSensor(device[1]);
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Globals2.state.push(GameGlobals.game.orientationMenu);
		// Flat facing east; facing north, top raised 30 degrees; rolled 30.
		assertArrayEquals(new float[] { 90, 0, 0 }, hold(game, new float[] { 0, 0, 9.81f }, new float[] { -30, 0, -40 }), 0.5f);
		// 4.905 and 8.496 are 9.81 times sin and cos of 30 degrees, so gravity shows a tilt about
		// x, which is read as pitch -30.
		assertArrayEquals(new float[] { 0, 0, -30 }, hold(game, new float[] { 0, 4.905f, 8.496f }, new float[] { 0, 30, -40 }), 0.5f);
		// Moving that same 4.905 onto x tilts the device about y instead, which is read as roll
		// -30.
		assertEquals(-30, hold(game, new float[] { 4.905f, 0, 8.496f }, new float[] { 0, 30, -40 })[1], 0.5f);
	}
}
