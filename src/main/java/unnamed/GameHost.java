/*
 * Turns the GL view's touch events into per-pointer down flags and last positions. Turns
 * accelerometer and magnetometer readings into azimuth, pitch and roll in degrees. The callbacks
 * write and the Host getters read under the same monitor.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Input host: the GL view's touch listener (20 pointers by pointer id), the vibrator, and the
 * orientation from the accelerometer and magnetometer. The UI thread writes, the GL and update
 * threads read, so every getter is synchronized. Without sensors the angles stay 0.
 */
public final class GameHost implements Host, View.OnTouchListener, SensorEventListener {
	/**
	 * Indexed by pointer id, not by a pointer's index within the event, so ids of 20 or more are
	 * never stored.
	 */
	private final boolean[] touched = new boolean[20];
	private final int[] touchX = new int[20];
	private final int[] touchY = new int[20];
	private final Vibrator vibrator;
	private final float[] gravity = new float[3];
	private final float[] geomagnetic = new float[3];
	private boolean hasGravity;
	private boolean hasGeomagnetic;
	private final float[] rotation = new float[9];
	private final float[] orientation = new float[3];
	private float azimuth;
	private float pitch;
	private float roll;

	/**
	 * Sensors are registered only when both exist, since the orientation needs a reading from
	 * each.
	 */
	public GameHost(AndroidApp app, Context context, View view, LauncherConfig config) {
		view.setOnTouchListener(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		if (accelerometer != null && magnetometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public synchronized boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// This is the pointer the action concerns. For a move it is index 0, and the checks below
		// leave the down flags unchanged.
		int id = event.getPointerId(event.getActionIndex());
		// A cancel releases every pointer at once.
		if (action == MotionEvent.ACTION_CANCEL) {
			Arrays.fill(touched, false);
		} else if (id < touched.length) {
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				touched[id] = true;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
				touched[id] = false;
			}
		}
		// Positions are refreshed for every pointer in every event, so a pointer's last position
		// stays readable after it lifts.
		for (int i = 0; i < event.getPointerCount(); i++) {
			int pointer = event.getPointerId(i);
			if (pointer < touched.length) {
				touchX[pointer] = (int) event.getX(i);
				touchY[pointer] = (int) event.getY(i);
			}
		}
		// Returning true consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public synchronized boolean isAlive(int pointer) {
		// There is no range check, so a pointer outside 0 to 19 throws
		// ArrayIndexOutOfBoundsException.
		return touched[pointer];
	}

	@Override
	public synchronized int getX(int pointer) {
		return touchX[pointer];
	}

	@Override
	public synchronized int getY(int pointer) {
		return touchY[pointer];
	}

	@Override
	public void vibrate(int milliseconds) {
		vibrator.vibrate(milliseconds);
	}

	@Override
	public synchronized float getAzimuth() {
		return azimuth;
	}

	@Override
	public synchronized float getRoll() {
		return roll;
	}

	@Override
	public synchronized float getPitch() {
		return pitch;
	}

	/**
	 * Keeps the latest reading of each sensor; once both have arrived, every reading recomputes the
	 * three angles.
	 */
	@Override
	public synchronized void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			System.arraycopy(event.values, 0, gravity, 0, 3);
			hasGravity = true;
		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			System.arraycopy(event.values, 0, geomagnetic, 0, 3);
			hasGeomagnetic = true;
		}
		// getRotationMatrix returns false when the readings give no usable matrix, for example in
		// free fall. The angles then keep their last values.
		if (hasGravity && hasGeomagnetic
				&& SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
			SensorManager.getOrientation(rotation, orientation);
			// getOrientation gives radians: azimuth and roll in -pi..pi and pitch in -pi/2..pi/2.
			// For example, 1.5708 rad becomes 90 degrees.
			azimuth = (float) Math.toDegrees(orientation[0]);
			pitch = (float) Math.toDegrees(orientation[1]);
			roll = (float) Math.toDegrees(orientation[2]);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
