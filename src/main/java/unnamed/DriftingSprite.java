/*
 * An emitter whose position wanders by two SignalLevels channels on each update and wraps to stay
 * inside a fixed box; createSized picks its size and radius from a size code. initFrame writes the
 * vertex entries that render leaves alone, render fills the positions and shader uniforms and
 * submits the batch to Globals2.sprites, and createFrame builds that batch on
 * GameGlobals.colorSplitProgram, so CreateRenderersTask must have run before any frame is created.
 */
package unnamed;

public final class DriftingSprite extends Emitter {
	/**
	 * Field initializers run in declaration order, so the fields below read baseScale as 7.63 and
	 * keep the values derived from it.
	 */
	private float baseScale = 7.63f;
	/**
	 * -0.09 * -7.63 gives about 0.687.
	 */
	private float spinRate = -0.09f * -baseScale;
	/**
	 * These axis values and the tilt axes below are baseScale times zero, so each is a negative
	 * zero that ends up in uniform rows 2 and 3.
	 */
	private float driftX = -baseScale * 0.0f;
	private float driftY = -baseScale * 0.0f;
	private float driftZ = -baseScale * 0.0f;

	/**
	 * -0.93 * 7.63 gives about -7.096.
	 */
	private float tilt = 0.93f * -baseScale;
	private float tiltX = -baseScale * 0.0f;
	private float tiltY = -baseScale * 0.0f;
	private float tiltZ = -baseScale * 0.0f;
	private float radius;
	private int randomSeed;									// Seed for the drift signals.

	/**
	 * Size code 2 gives a 22 by 22 emitter with radius 40, 1 gives 11 by 11 with radius 20, and
	 * any other value gives 5.5 by 5.5 with radius 5.
	 */
	static DriftingSprite createSized(float posX, float posY, int size) {
		if (size == 2) {
			return new DriftingSprite(posX, posY, 11.0f * 2.0f, 11.0f * 2.0f, 20.0f * 2.0f);
		} else if (size == 1) {
			return new DriftingSprite(posX, posY, 5.5f * 2.0f, 5.5f * 2.0f, 10.0f * 2.0f);
		} else {
			return new DriftingSprite(posX, posY, 2.75f * 2.0f, 2.75f * 2.0f, 2.5f * 2.0f);
		}
	}
	
	@Override
	public void initFrame(RenderBatch q) {
		
		q.vertices[3] = 1.0f;
		q.vertices[2] = 1.0f;
		float z = 10.0f;
		float scale = 100.0f;
		
		q.vertices[7] = z;
		q.vertices[10] = -1.0f;
		q.vertices[11] = 1.0f;
		q.vertices[15] = scale;
		
		q.vertices[18] = -1.0f;
		q.vertices[19] = -1.0f;
		q.vertices[23] = 1.0f;
		
		q.vertices[26] = 1.0f;
		q.vertices[27] = -1.0f;
		q.vertices[31] = -1.0f;
	}
	
	// radius scales the drift speed.
	private DriftingSprite(float posX, float posY, float splitX, float splitY, float radius) {
		// Radius below 30 passes 300 as the last argument, otherwise 9999: size codes 0 and 1
		// (radius 5 and 20) get 300, size 2 (radius 40) gets 9999.
		super(posX, posY, splitX, splitY, 0.0f, radius < 30.0f ? 300 : 9999);
		this.radius = radius;
		// The seed is later paired with channels 10 and 11 in update, so each sprite reads its own
		// points of those signals.
		randomSeed = SignalLevels.advanceClock();
	}

	@Override
	public Emitter copy() {
		return null;
	}
	
	@Override
	public void render(float posZ, float posY, float posX, float maxX, float maxY, RenderBatch q) {
		// Each vertex spans 8 floats; the same five position values go to entries 0, 1, 4, 5 and 6
		// of all four vertices, at offsets 0, 8, 16 and 24.
		q.vertices[0] = posX;
		q.vertices[1] = maxX;
		q.vertices[4] = posZ;
		q.vertices[5] = posY;
		q.vertices[6] = maxY;
		q.vertices[8] = posX;
		q.vertices[9] = maxX;
		q.vertices[12] = posZ;
		q.vertices[13] = posY;
		q.vertices[14] = maxY;
		q.vertices[16] = posX;
		q.vertices[17] = maxX;
		q.vertices[20] = posZ;
		q.vertices[21] = posY;
		q.vertices[22] = maxY;
		q.vertices[24] = posX;
		q.vertices[25] = maxX;
		q.vertices[28] = posZ;
		q.vertices[29] = posY;
		q.vertices[30] = maxY;
		
		q.layout.uniforms[0][0] = 1.0f;
		q.layout.uniforms[0][1] = 1.0f;
		q.layout.uniforms[0][2] = 1.0f;
		q.layout.uniforms[0][3] = 0.5f;
		
		// Rows 1 to 3 only pass the values fixed at construction, so every sprite of this type
		// sends the same shader parameters.
		q.layout.uniforms[1][0] = baseScale;
		q.layout.uniforms[2][0] = spinRate;
		q.layout.uniforms[2][1] = driftX;
		q.layout.uniforms[2][2] = driftY;
		q.layout.uniforms[2][3] = driftZ;
		q.layout.uniforms[3][0] = tilt;
		q.layout.uniforms[3][1] = tiltX;
		q.layout.uniforms[3][2] = tiltY;
		q.layout.uniforms[3][3] = tiltZ;
		
		// Submission comes after every vertex and uniform write so the batch is complete when
		// handed over.
		Globals2.sprites.submit(q);
	}

	@Override
	public RenderBatch createFrame(int maxParticles) {
		// The layout comes from the same program the batch draws with.
		return new RenderBatch(GameGlobals.colorSplitProgram, GameGlobals.colorSplitProgram.createLayout(), maxParticles);
	}
		
	@Override
	public void update() {
		
		// Drift, wrapping around the edges.
		x = x + SignalLevels.levelOf(10, randomSeed) * 0.0025f * radius;
		// Each step moves by level * 0.0025 * radius; for radius 40 and a level of 1 that is 0.1
		// units per update.
		y = y + SignalLevels.levelOf(11, randomSeed) * 0.0025f * radius;
		
		// Wrapping uses a span of 5100 in x (from -1700 to 3400) and 3000 in y (from -1000 to
		// 2000); for example x = 3400.5 becomes -1699.5.
		if (x > 3400.0f) {
			x = x - 5100.0f;
		}
		if (x < -1700.0f) {
			x = x + 5100.0f;
		}
		if (y > 2000.0f) {
			y = y - 3000.0f;
		}
		if (y < -1000.0f) {
			y = y + 3000.0f;
		}
	}
}
