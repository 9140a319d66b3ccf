package unnamed;

/**
 * A textured quad drawn with TexturedProgram. The region (u0, v0)-(u1, v1) is sampled with v0 on the
 * bottom edge; v 0 is the image's top row, so (0, 1, 1, 0) shows the whole image upright.
 */
public class TexturedSprite extends Emitter {
	private float u0, v0, u1, v1;

	public TexturedSprite(float x, float y, float width, float height, int textureId, int id) {
		this(x, y, width, height, 0.0f, textureId, 0.0f, 1.0f, 1.0f, 0.0f, id);
	}

	/**
	 * Centred on the screen at the texture's own size, key 10000.
	 */
	public TexturedSprite(Texture texture) {
		this(850.0f, 500.0f, texture.width, texture.height, texture.textureId, 10000);
	}

	public TexturedSprite(float x, float y, float width, float height, float spin, int textureId, float u0, float v0, float u1, float v1, int id) {
		super(x, y, width, height, spin, id);
		// Emitter's constructor built the frames before this class's fields existed.
		for (RenderBatch frame : frames) {
			frame.layout.texture = textureId;
		}
		setTextureRegion(u0, v0, u1, v1);
	}

	@Override
	public RenderBatch createFrame(int id) {
		return new RenderBatch(Globals2.texturedProgram, new VertexLayout(new int[0], Globals2.texturedProgram.uniformLocations, new boolean[0]), id);
	}

	@Override
	public void update() {
	}

	@Override
	public void render(float x, float y, float w, float h, float spin, RenderBatch frame) {
		for (int offset = 0; offset != 32; offset += 8) {
			frame.vertices[offset] = w;
			frame.vertices[offset + 1] = h;
			frame.vertices[offset + 4] = x;
			frame.vertices[offset + 5] = y;
			frame.vertices[offset + 6] = spin;
		}
		Globals2.sprites.submit(frame);
	}

	/**
	 * Corner UVs and picker tags: bottom-left -1, bottom-right 1, top-right 100, top-left 10.
	 */
	@Override
	public void initFrame(RenderBatch frame) {
		float[] v = frame.vertices;
		v[2] = u0; v[3] = v0; v[7] = -1.0f;
		v[10] = u1; v[11] = v0; v[15] = 1.0f;
		v[18] = u1; v[19] = v1; v[23] = 100.0f;
		v[26] = u0; v[27] = v1; v[31] = 10.0f;
	}

	public final void setTextureRegion(float u0, float v0, float u1, float v1) {
		this.u0 = u0;
		this.v0 = v0;
		this.u1 = u1;
		this.v1 = v1;
		for (RenderBatch frame : frames) {
			initFrame(frame);
		}
	}

	@Override
	public Emitter copy() {
		return copySprite();
	}

	public TexturedSprite copySprite() {
		return new TexturedSprite(x, y, width, height, spin, frames[0].layout.texture, u0, v0, u1, v1, frames[0].id);
	}
}
