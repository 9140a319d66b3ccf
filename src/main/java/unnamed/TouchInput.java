package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Touch back end. handleTouch gets each MotionEvent together with a TouchPoint pool.
 */
public interface TouchInput {
	public boolean isAvailable(final Context context);

	public void handleTouch(final MotionEvent event, final TouchPoint pool);

}
