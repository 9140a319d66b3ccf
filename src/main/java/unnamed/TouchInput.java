package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Touch back end. handleTouch gets each MotionEvent together with the GameHost whose pointer
 * arrays it fills.
 */
public interface TouchInput {
	public boolean isAvailable(final Context context);

	public void handleTouch(final MotionEvent event, final GameHost host);

}
