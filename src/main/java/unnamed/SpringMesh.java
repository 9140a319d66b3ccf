/*
 * An Emitter drawn as one quad through the colour-split shader program. render writes size,
 * position and spin into four vertices and fills four uniform slots: colour, stiffness, and a row
 * of four start coefficients and a row of four end coefficients. It then submits the frame to the
 * shared sprite batch. update lowers damping toward a floor of 0.2 and pins the colour's alpha to
 * it.
 */
package unnamed;

final class SpringMesh extends Emitter
{
	float stiffness = 7.63f;
	/**
	 * Field initializers run in order, so stiffness is already set here: m20 = -0.09 × -7.63,
	 * about 0.687.
	 */
	float m20 = -0.09f * -stiffness;
	float m21 = 0.05f * -stiffness;
	float m22 = 0.13f * -stiffness;
	float m23 = 0.21f * -stiffness;
	float m30 = 0.06f * -stiffness;
	float m31 = 0.1f * -stiffness;
	float m32 = 0.16f * -stiffness;
	float m33 = 0.23f * -stiffness;
	
	float damping = 0.2f;
	
	ColorTween color = new ColorTween(0.5f, 0, 1, 0.2f);
	
	public SpringMesh(float x, float y, float width, float height)
	{
		// Draw-order key 20000, above the scene's sprites.
		super(x, y, width, height, 0, 20000);
		
		for (RenderBatch frame : this.frames)
			initFrame(frame);
	}
	
	@Override
	public final RenderBatch createFrame(int id)
	{
		return new RenderBatch(GameGlobals.colorSplitProgram, GameGlobals.colorSplitProgram.createLayout(), id);
	}
	
	@Override
	public final void update()
	{
		// Damping falls by 0.005 per update but never below 0.2, its starting value; a damping of
		// 0.3 would reach 0.2 after 20 updates.
		damping -= 0.005f;
		if (damping < 0.2f) damping = 0.2f;
		
		// Restart the colour tween with the damped alpha as start, current and end value
		color.aframe = 0;
		color.asteps = 1;
		color.alpha = this.damping;
		color.fa = this.damping;
		color.ta = this.damping;
		color.updateAlpha();
		
		color.update();
	}
	
	@Override
	public final void render(float x, float y, float w, float h, float spin, RenderBatch frame)
	{
		// Each vertex uses 8 floats: size at offsets 0–1, corner at 2–3, position at 4–5, spin at
		// 6 and a constant at 7. initFrame fills the corners and constants, so only the changing
		// slots are written here.
		frame.vertices[0] = w; frame.vertices[1] = h;
		frame.vertices[4] = x; frame.vertices[5] = y;
		frame.vertices[6] = spin;
		
		frame.vertices[8] = w; frame.vertices[9] = h;
		frame.vertices[12] = x; frame.vertices[13] = y;
		frame.vertices[14] = spin;
		
		frame.vertices[16] = w; frame.vertices[17] = h;
		frame.vertices[20] = x; frame.vertices[21] = y;
		frame.vertices[22] = spin;
		
		frame.vertices[24] = w; frame.vertices[25] = h;
		frame.vertices[28] = x; frame.vertices[29] = y;
		frame.vertices[30] = spin;
		
		// ParameterScreen's start sliders feed uniform row 2 and its end sliders feed row 3.
		frame.layout.uniforms[0][0] = color.red;
		frame.layout.uniforms[0][1] = color.green;
		frame.layout.uniforms[0][2] = color.blue;
		frame.layout.uniforms[0][3] = color.alpha;
		
		frame.layout.uniforms[1][0] = stiffness;
		
		frame.layout.uniforms[2][0] = m20;
		frame.layout.uniforms[2][1] = m21;
		frame.layout.uniforms[2][2] = m22;
		frame.layout.uniforms[2][3] = m23;
		
		frame.layout.uniforms[3][0] = m30;
		frame.layout.uniforms[3][1] = m31;
		frame.layout.uniforms[3][2] = m32;
		frame.layout.uniforms[3][3] = m33;
		
		Globals2.sprites.submit(frame);
	}
	
	@Override
	public final void initFrame(RenderBatch frame)
	{
		// The corners run (1, 1), (-1, 1), (-1, -1), (1, -1) around the quad.
		frame.vertices[2] = 1; frame.vertices[3] = 1;
		frame.vertices[7] = 10;
		
		frame.vertices[10] = -1; frame.vertices[11] = 1;
		frame.vertices[15] = 100;
		
		frame.vertices[18] = -1; frame.vertices[19] = -1;
		frame.vertices[23] = 1;
		
		frame.vertices[26] = 1; frame.vertices[27] = -1;
		frame.vertices[31] = -1;
	}
	
	@Override
	public final Emitter copy()
	{
		// Only position and size carry over to a copy; coefficients, colour and damping return to
		// their defaults.
		return new SpringMesh(x, y, width, height);
	}

}
