/*
 * Shader program for the shake overlay that binds the same two attribute names to slots 0 and 1
 * and looks up two uniforms, color and screen_XY_shake_norm.
 */
package unnamed;

public final class ShakeShaderProgram extends ShaderProgram {

   public ShakeShaderProgram(String s0, String s1) { super(s0, s1, 35, 8); }

   @Override
   public final void bindAttributes(int id) {
      Globals.textureCache.bindAttribLocation(id, 0, "widths_corners");
      Globals.textureCache.bindAttribLocation(id, 1, "world_XY_rotation_picker");
      if (Globals.textureCache.getError() != 0)
         throw new Error("Couldn't rename attributes, this will not end well!");
   }

   @Override
   public final int[] getUniformLocations() {
      // Order matters: index 0 is color and index 1 is screen_XY_shake_norm, matching uniforms[0]
      // and uniforms[1] in OverlayPass.
      return new int[] {
         Globals.textureCache.getUniformLocation(programId, "color"),
         Globals.textureCache.getUniformLocation(programId, "screen_XY_shake_norm") };
   }
}
