/*
 * Keeps a 32×32 RGBA pixel block filled by a swappable pixel source and uploads it into the
 * texture of a single-quad render batch, while a ColorTween drives fades when the source changes.
 * The constructor fills the pixels with 100, writes four vertices, initializes the source, then
 * runs refresh and drawPixels once. refresh advances the tween and the source and refills
 * pixelBuffer when the source is not ready; drawPixels uploads that buffer under the same
 * condition. resetView and setMode swap the source through setRenderer and start fades in opposite
 * directions.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FrameRenderer {

   /**
    * Static, so every FrameRenderer instance shares this 4096-byte staging array (32 * 32 pixels *
    * 4 bytes).
    */
   private static final byte pixels[] = new byte[32 * 32 * 4];

   public CoverProfileSource renderer = new TimedStream();
   public ColorTween camera = new ColorTween(Easing.DEFAULT, 0, 0, 0, 1);
   private boolean ready = false;
   private final ByteBuffer pixelBuffer = BufferAllocator.allocate(32 * 32 * 4);

   public int mode = 0;
   public RenderBatch batch;

   /**
    * Codes 0, 3 and 2 pick a source; any other code keeps the current one, which is still
    * configured with s1.
    */
   private void setRenderer(int s0, int s1) {
      if(s0 == 0)
         renderer = new TimedStream();
      else if(s0 == 3)
         renderer = new NoiseGenerator();
      else if(s0 == 2)
         renderer = new WaveformGenerator();
      this.renderer.configure(s1);
   }

   public final void refresh() {

      camera.update();

      if(renderer != null) {
         renderer.advance();
         ready = renderer.isReady();

         // Refill the pixel data once the renderer has nothing pending.
         if(!ready) {
            renderer.checkFinished();
            renderer.fill(pixels);

            ((Buffer) pixelBuffer).position(0);
            // Position is reset first so the 4096 bytes overwrite the buffer from its start.
            pixelBuffer.put(pixels);
         }
      }
   }

   public FrameRenderer(Texture mapper) {
      Arrays.fill(pixels, (byte) 100);

      boolean[] j1 = new boolean[] { false };

      VertexLayout layout = new VertexLayout(new int[] { 4 }, Globals2.boxShader.uniformLocations, j1);
      layout.texture = mapper.textureId;
      this.batch = new RenderBatch(Globals2.boxShader, layout, 100000);

      float[] test = batch.vertices;
      // Vertices are 8 floats apart at offsets 0, 8, 16 and 24; all share slots 0, 1, 4, 5 and 6,
      // and slots 2 and 3 run (.05,.95), (.95,.95), (.95,.05), (.05,.05) around the quad.
      test[0] = 1700.0f;
      test[1] = 1000.0f;
      test[4] = 850.0f;
      test[5] = 500.0f;
      test[2] = .05f;
      test[3] = .95f;
      test[6] = 0;
      test[8] = 1700.0f;
      test[9] = 1000.0f;
      test[12] = 850.0f;
      test[13] = 500.0f;
      test[10] = .95f;
      test[11] = .95f;
      test[14] = 0;
      test[16] = 1700.0f;
      test[17] = 1000.0f;
      test[20] = 850.0f;
      test[21] = 500.0f;
      test[18] = .95f;
      test[19] = .05f;
      test[22] = 0;
      test[24] = 1700.0f;
      test[25] = 1000.0f;
      test[28] = 850.0f;
      test[29] = 500.0f;
      test[26] = .05f;
      test[27] = .05f;
      test[30] = 0;

      this.renderer.init();
      this.renderer.reset();
      this.refresh();
      this.drawPixels();
   }

   public final void setClearColor(float r, float g, float b) {
      this.camera.setHsv(r, g, b);
   }

   public final void resetView(int speed) {
      mode = 0;
      camera.startAlphaFade(1, 0.0f);
      camera.update();
      setRenderer(0, speed);
      renderer.rewind();
      renderer.init();
      ready = false;
      renderer.pause();
      // Speed 4 gives a first argument of 200; speed 0 gives infinity, which the int cast turns
      // into Integer.MAX_VALUE.
      camera.startAlphaFade((int) (800.0f / speed), 1);
   }

   public final void setMode(int mode, int speed, int clearColor) {
      // The mode field takes the third argument; the first argument only picks the source.
      this.mode = clearColor;
      camera.startAlphaFade(1, 1);
      camera.update();
      setRenderer(mode, speed);
      renderer.reset();
      renderer.init();
      ready = false;
      renderer.resume();
      camera.startAlphaFade((int) (1500.0f / speed), 0.0f);
   }

   public final void drawPixels() {
      if(!renderer.isReady()) {
         Globals.textureCache.bindTexture(batch.layout.texture);
         ((Buffer) pixelBuffer).position(0);
         // 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE.
         Globals.textureCache.uploadTexture(6408, 32 * 32, 1, 6408, 5121, pixelBuffer);
      }
   }
}
