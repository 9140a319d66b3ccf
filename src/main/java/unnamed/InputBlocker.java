/*
 * A key and touch listener that returns false for every event, so each one is left unconsumed and
 * passes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

final class InputBlocker implements View.OnKeyListener, View.OnTouchListener {
	public InputBlocker() {
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
