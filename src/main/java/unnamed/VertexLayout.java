package unnamed;

/**
 * The GL state a batch draws with: uniform slot values and the textures on units 0 and 1.
 * sizes[i] is the component count of slot i; a sampler slot sends its value as a texture unit.
 */
public final class VertexLayout {
	public final float[][] uniforms;
	public int texture;
	public int overlay;
	private final int[] sizes;
	private final int[] locations;
	private final boolean[] samplers;

	public VertexLayout(int[] sizes, int[] locations, boolean[] samplers) {
		this.sizes = sizes;
		this.locations = locations;
		this.samplers = samplers;
		uniforms = new float[sizes.length][];
		for (int i = 0; i < sizes.length; i++) {
			uniforms[i] = new float[sizes[i]];
		}
	}

	/**
	 * Sends every slot and binds both textures, leaving unit 0 active.
	 */
	public void apply(TextureCache gl) {
		for (int i = 0; i < sizes.length; i++) {
			gl.setUniform(locations[i], sizes[i], samplers[i], uniforms[i]);
		}
		gl.activeTexture(1);
		gl.bindTexture(overlay);
		gl.activeTexture(0);
		gl.bindTexture(texture);
	}
}
