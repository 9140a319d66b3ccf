package unnamed;

/**
 * quadCount quads of 4 vertices with 8 floats each, drawn with program and layout. id is the
 * draw-order key: lower keys are drawn first. The layout may be set after construction.
 */
public final class RenderBatch {
	public final ShaderProgram program;
	public VertexLayout layout;
	public int id;
	public final int quadCount;
	public final float[] vertices;

	public RenderBatch(ShaderProgram program, VertexLayout layout, int id) {
		this(program, layout, id, 1);
	}

	public RenderBatch(ShaderProgram program, VertexLayout layout, int id, int quadCount) {
		this.program = program;
		this.layout = layout;
		this.id = id;
		this.quadCount = quadCount;
		this.vertices = new float[quadCount * 32];
	}
}
