/*
 * Shader program that binds the shared two attribute names to slots 0 and 1 and looks up a single
 * uniform named u_color rather than color.
 */
package unnamed;

public final class UniformColorProgram extends ShaderProgram {

   public UniformColorProgram(String source0, String source1) {
      super(source0, source1, 10000, 8);
   }

   @Override
   public final void bindAttributes(int id) {
      Globals.textureCache.bindAttribLocation(id, 0, "widths_corners");
      Globals.textureCache.bindAttribLocation(id, 1, "world_XY_rotation_picker");
      // A nonzero error code after the two binds throws an Error.
      if (Globals.textureCache.getError() != 0)
         throw new Error("Couldn't rename attributes, this will not end well!");
   }

   @Override
   public final int[] getUniformLocations() {
      return new int[] { Globals.textureCache.getUniformLocation(programId, "u_color") };
   }
}
