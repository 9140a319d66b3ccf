/*
 * Tests GameHost in two ways. The first builds it on a plain View and hands it MotionEvents and
 * sensor events directly. The second runs the whole game through GameDriver and records the touch
 * types that a pushed screen receives.
 */
package unnamed;

import static org.junit.Assert.*;

import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameHostRulesTest {
	/** A finger is live from down on; a cancel lifts it. The angles wait for both sensors. */
	@Test
	public void cancelLiftsFingersAndAnglesNeedBothSensors() {
		View view = new View(RuntimeEnvironment.getApplication());
		GameHost host = new GameHost(null, view.getContext(), view, null);
		// The down at (150, 300) is read back unchanged, since no scaling applies between the
		// event and getX/getY here.
		host.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 300, 0));
		assertTrue(host.isAlive(0));
		assertEquals(150, host.getX(0));
		assertEquals(300, host.getY(0));
		// The cancel arrives 32 ms later and must clear pointer 0 with no UP event.
		host.onTouch(view, MotionEvent.obtain(0, 32, MotionEvent.ACTION_CANCEL, 150, 300, 0));
		assertFalse(host.isAlive(0));

		// (0, 4.905, 8.496) is gravity of 9.81 tilted by 30 degrees, because 4.905 / 9.81 = 0.5.
		// With no magnetic reading yet, pitch stays 0.
		host.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { 0, 4.905f, 8.496f }).build());
		assertEquals(0, host.getPitch(), 0f);
		host.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), new float[] { 0, 30, -40 }).build());
		// Once both sensors have reported, the pitch is about -30 degrees.
		assertEquals(-30, host.getPitch(), 0.5f);
	}

	/** A finger that travels is reported MOVED to the top screen; one at rest, STILL. */
	@Test
	public void dragIsReportedAsMoved() {
		GameDriver game = GameDriver.start();
		game.frame();
		List<Integer> events = new ArrayList<>();
		// The anonymous screen records only the type of each touch it is handed.
		game.push(new Screen() {
			@Override
			public void handleTouch(int type, int pointer, float x, float y) {
				events.add(type);
			}
		});
		// Ten move steps from (850, 500) to (400, 300), one frame each, then a release. The moving
		// frames must give MOVED and some frame at rest must give STILL.
		game.drag(850, 500, 400, 300, 10);
		assertTrue(events.contains(Event.MOVED));
		assertTrue(events.contains(Event.STILL));
	}
}
