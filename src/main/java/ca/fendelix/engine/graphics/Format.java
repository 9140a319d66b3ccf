/*
 * Pixel channel layouts; copyValues returns a new copy of the constants array.
 */
package ca.fendelix.engine.graphics;

public enum Format {
	ALPHA, LUMINANCE, LUMINANCE_ALPHA, RGB, RGBA, BGRA, ABGR;

	public static Format[] copyValues() {
		return (Format[]) Format.values().clone();
	}
}
