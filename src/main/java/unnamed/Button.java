package unnamed;

/**
 * A flat grey quad with a centred text label. The label's colour shows the state: disabled, then
 * pressed or toggled, else normal.
 */
public final class Button {
	public AnimatedText label;
	public TintedQuad style;
	public ColorTween normalColor = new ColorTween(0.0f, 0.0f, 0.0f);
	public ColorTween pressedColor = new ColorTween(0.6f, 1.0f, 0.8f);
	public ColorTween disabledColor = new ColorTween(0.0f, 0.0f, 0.55f);
	public boolean disabled;
	public boolean pressed;
	public boolean toggled;
	private float x, y, width, height;

	public Button(float x, float y, float width, float height, String text) {
		this(x, y, width, height, text, Globals2.font);
	}

	/**
	 * x and y are the centre. The label's key (20000 and up) puts it above the quad's 999.
	 */
	public Button(float x, float y, float width, float height, String text, BitmapFont font) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		style = new SliderTrack(x, y, width, new ColorTween(0.0f, 0.0f, 0.85f));
		label = font.createText(text, x, y);
	}

	/**
	 * Edges count as inside.
	 */
	public boolean contains(float x, float y) {
		return x >= this.x - width / 2 && x <= this.x + width / 2 && y >= this.y - height / 2 && y <= this.y + height / 2;
	}

	public void update() {
		ColorTween color = disabled ? disabledColor : (pressed || toggled) ? pressedColor : normalColor;
		label.color.setHsv(color.h, color.s, color.value);
		label.update();
	}

	public void draw() {
		style.drawNext(x, y, width, height, 0.0f);
		label.upload();
	}
}
