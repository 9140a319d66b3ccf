/*
 * Measures a view as exactly the sizes carried by its two specs, ignoring the spec modes.
 */
package unnamed;

import android.view.View;

public final class ViewMeasurer implements Measurer {
	@Override
	public final Size measure(int spec1, int spec2) {
		int w = View.MeasureSpec.getSize(spec1);
		int h = View.MeasureSpec.getSize(spec2);
		return new Size(w, h);
	}
}
