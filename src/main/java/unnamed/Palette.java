/*
 * Groups three SlotTables; reset clears only the highlight table and increments a private version
 * counter.
 */
package unnamed;

public final class Palette {
	public SlotTable highlight;
	private int version;
	public boolean dirty;
	public SlotTable base;
	public SlotTable shadow;

	/**
	 * Stores the three given table references; dirty starts false and version starts at 0.
	 */
	public Palette(SlotTable base, SlotTable shadow, SlotTable highlight) {
		this.highlight = highlight;
		this.base = base;
		this.shadow = shadow;
	}

	public final void reset() {
		this.highlight.reset();
		++this.version;
	}

	static {
		new ColorTween(0.2f, 1.0f, 0.8f);
		new ColorTween(0.0f, 1.0f, 0.5f);
		new ColorTween(0.0f, 1.0f, 1.0f);
		new ColorTween(0.4f, 1.0f, 1.0f);
		new ColorTween(0.4f, 1.0f, 0.5f);
		new ColorTween(0.0f, 0.0f, 1.0f);
	}
}
