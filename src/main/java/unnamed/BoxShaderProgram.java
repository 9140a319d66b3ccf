/*
 * Shader program that binds two vertex attributes to slots 0 and 1 and looks up one uniform,
 * color.
 */
package unnamed;

public final class BoxShaderProgram extends ShaderProgram {

   public BoxShaderProgram(String s0, String s1) {
      super(s0, s1, 1, 8);
   }

   @Override
   public final void bindAttributes(int id) {
      Globals.textureCache.bindAttribLocation(id, 0, "widths_corners");
      Globals.textureCache.bindAttribLocation(id, 1, "world_XY_rotation_picker");

      // Any nonzero error code after the two binds aborts with an Error.
      if(Globals.textureCache.getError() != 0) {
         throw new Error("Couldn't rename attributes, this will not end well!");
      }
   }

   @Override
   public final int[] getUniformLocations() {
      return new int[] { Globals.textureCache.getUniformLocation(programId, "color") };
   }
}
