package unnamed;

/**
 * A 2-D camera: the world window (x, y, width, height) maps onto the screen viewport (screenX,
 * screenY, viewWidth, viewHeight). brightness is the shake trauma, 0..1: flash adds to it, update
 * lets it decay and picks a shake offset of maxShake * brightness^nonLinearTrauma, scaled by
 * depth / 50 so far layers shake less.
 */
public final class Bounds {
	public float viewWidth;
	public float viewHeight;
	public float x;
	public float y;
	public float width;
	public float height;
	public float screenX;
	public float screenY;

	public float brightness;
	public float depth = 50.0f;
	public float nonLinearTrauma = 2.0f;
	public float linearDecay = 0.005f;
	public float maxShake = 100.0f;
	private float shakeX;
	private float shakeY;

	public Bounds(float viewWidth, float viewHeight, float x, float y, float width, float height) {
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void flash(float amount) {
		brightness = MathUtil.clamp(brightness + amount, 1.0f);
	}

	public void update() {
		brightness = MathUtil.clamp(brightness - linearDecay, 1.0f);
		float shake = maxShake * MathUtil.pow(brightness, nonLinearTrauma) * depth / 50.0f;
		float angle = Globals2.random.nextFloatInRange(0.0f, 6.2831855f);
		shakeX = shake * MathUtil.fastCos(angle);
		shakeY = shake * MathUtil.fastSin(angle);
	}

	/**
	 * Draws the first count emitters through this camera, shaken by the current offset.
	 */
	public void drawSprites(Emitter[] emitters, int count) {
		float scaleX = viewWidth / width;
		float scaleY = viewHeight / height;
		for (int i = 0; i < count; i++) {
			Emitter e = emitters[i];
			e.drawNext(screenX + (e.x - x) * scaleX + shakeX, screenY + (e.y - y) * scaleY + shakeY, e.width * scaleX, e.height * scaleY, e.spin);
		}
	}
}
