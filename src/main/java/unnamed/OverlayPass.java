/*
 * Emitter whose frames each draw one quad through the shake shader, tinted with the color of the
 * ColorTween held in transform. The constructor lets the base class create frames, then runs
 * initFrame on each to set the per-corner slots that never change. render writes the shared
 * position slots and the color uniform, then submits the batch to Globals2.sprites; update does
 * nothing.
 */
package unnamed;

public final class OverlayPass extends Emitter {

   public ColorTween transform;

   public OverlayPass(final float width, final float height, final float screenW, final float screenH) {
      super(width, height, screenW, screenH, 0, 126);
      for(RenderBatch j : frames) {
         initFrame(j);
      }
   }

   @Override
   public final RenderBatch createFrame(int size) {
      ShakeShaderProgram shader = Globals2.shakeShader;
      VertexLayout layout = new VertexLayout(new int[] { 4, 3 }, shader.uniformLocations, new boolean[] { false, false });
      // Fixes the third value of the second uniform set at 4.
      layout.uniforms[1][2] = 4;
      return new RenderBatch(Globals2.shakeShader, layout, size);
   }

   @Override
   public final void update() { }

   @Override
   public final void render(float roll, float pitch, float right, float left, float newroll, final RenderBatch r4) {

      // Position the overlay quadrilateral.
      r4.vertices[0] = right;
      r4.vertices[1] = left;
      r4.vertices[4] = roll;
      r4.vertices[5] = pitch;
      r4.vertices[6] = newroll;
      r4.vertices[8] = right;
      r4.vertices[9] = left;
      r4.vertices[12] = roll;
      r4.vertices[13] = pitch;
      r4.vertices[14] = newroll;
      r4.vertices[16] = right;
      r4.vertices[17] = left;
      r4.vertices[20] = roll;
      r4.vertices[21] = pitch;
      r4.vertices[22] = newroll;
      r4.vertices[24] = right;
      r4.vertices[25] = left;
      r4.vertices[28] = roll;
      r4.vertices[29] = pitch;
      r4.vertices[30] = newroll;

      // Copy the overlay color into the color uniform.
      VertexLayout d = r4.layout;
      // transform must be assigned before render runs, or this throws NullPointerException.
      d.uniforms[0][0] = transform.red;
      d.uniforms[0][1] = transform.green;
      d.uniforms[0][2] = transform.blue;
      d.uniforms[0][3] = transform.alpha;

      Globals2.sprites.submit(r4);
   }

   @Override
   public final void initFrame(RenderBatch t0) {
      // Slots 2-3 of the four vertices hold corners (-1,-1), (1,-1), (1,1), (-1,1); slots 7, 15,
      // 23 and 31 get -1, 1, 100 and 10.
      t0.vertices[2] = -1;
      t0.vertices[3] = -1;
      t0.vertices[7] = -1;
      t0.vertices[10] = 1;
      t0.vertices[11] = -1;
      t0.vertices[15] = 1;
      t0.vertices[18] = 1;
      t0.vertices[19] = 1;
      t0.vertices[23] = 10.0f * 10;
      t0.vertices[26] = -1;
      t0.vertices[27] = 1;
      t0.vertices[31] = 10;
   }

   @Override
   public final Emitter copy() {
      return null;
   }
}
