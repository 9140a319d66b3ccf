package unnamed;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * The GL view's input connection: a plain one without an editable buffer.
 */
final class GameInputConnection extends BaseInputConnection {
	GameInputConnection(View view) {
		super(view, false);
	}
}
