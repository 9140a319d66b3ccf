package unnamed;

/**
 * A textured sprite drawn with TintedTexturedProgram, tinted grey by brightness and faded by alpha (both 0..1).
 */
public class Label extends TexturedSprite {
	public float alpha = 1.0f;
	public float brightness = 1.0f;

	public Label(float x, float y, float width, float height, float spin, int textureId, int id) {
		super(x, y, width, height, spin, textureId, 0.0f, 1.0f, 1.0f, 0.0f, id);
	}

	/**
	 * Centred horizontally at height y, at the texture's own size.
	 */
	public Label(float y, Texture texture, int id) {
		this(850.0f, y, texture.width, texture.height, 0.0f, texture.textureId, id);
	}

	/**
	 * Centred on the screen, key 10000.
	 */
	public Label(Texture texture) {
		this(500.0f, texture, 10000);
	}

	@Override
	public RenderBatch createFrame(int id) {
		return new RenderBatch(Globals2.tintedTexturedProgram, new VertexLayout(new int[] { 4 }, Globals2.tintedTexturedProgram.uniformLocations, new boolean[] { false }), id);
	}

	/**
	 * Callers add to alpha and brightness without bounds; this brings them back to 0..1.
	 */
	@Override
	public void update() {
		alpha = MathUtil.clamp(alpha, 1.0f);
		brightness = MathUtil.clamp(brightness, 1.0f);
	}

	@Override
	public void render(float x, float y, float w, float h, float spin, RenderBatch frame) {
		float[] color = frame.layout.uniforms[0];
		color[0] = brightness;
		color[1] = brightness;
		color[2] = brightness;
		color[3] = alpha;
		super.render(x, y, w, h, spin, frame);
	}

	@Override
	public Emitter copy() {
		return copyLabel();
	}

	public Label copyLabel() {
		Label label = new Label(x, y, width, height, spin, frames[0].layout.texture, frames[0].id);
		label.alpha = alpha;
		label.brightness = brightness;
		return label;
	}
}
