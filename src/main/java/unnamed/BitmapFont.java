package unnamed;

import java.util.TreeMap;

public final class BitmapFont {

   public float[] texX, texY, texMaxX, texMaxY;
   public float[] xOffset, yOffset;
   public float[] xAdvance;
   public float[] pixelWidth, pixelHeight;
   /**
    * Maps a character code to its slot in the per-glyph arrays; codes never listed keep slot 0.
    */
   public int[] charIndex;
   public int page;
   public float size;
   /**
    * Example key: first code 65 and second code 86 give 65086.
    */
   public TreeMap<Integer, Integer> kerning;

   public BitmapFont(final Texture textures, final String[] font) {

      kerning = new TreeMap<>();

      size = Integer.parseInt(font[0].split("=")[2].split(" ")[0]);

      // Glyph lines start at index 4, so the glyph at slot k is read from font[k + 4].
      int len = Integer.parseInt(font[3].split("=")[1]);
      charIndex = new int[256];
      texX = new float[len];
      texY = new float[len];
      texMaxX = new float[len];
      texMaxY = new float[len];
      xAdvance = new float[len];
      xOffset = new float[len];
      yOffset = new float[len];
      pixelWidth = new float[len];
      pixelHeight = new float[len];

      float u, v, c = textures.width, g = textures.height;

      for(int k = 0; k != len; ++k) {

         String[] line = font[k + 4].split("=");

         // Each field is the text after the nth '=' up to a space, so a glyph line must list code,
         // x, y, width, height, x offset, y offset and advance in that order.
         int charCode = Integer.parseInt(line[1].split(" ")[0]);
         // A code of 256 or higher throws ArrayIndexOutOfBoundsException; a repeated code points
         // to the later slot.
         charIndex[charCode] = k;
         u = Integer.parseInt(line[2].split(" ")[0]);
         v = Integer.parseInt(line[3].split(" ")[0]);
         final float w = Integer.parseInt(line[4].split(" ")[0]);
         final float h = Integer.parseInt(line[5].split(" ")[0]);
         final float xo = Integer.parseInt(line[6].split(" ")[0]);
         final float yo = Integer.parseInt(line[7].split(" ")[0]);
         final float xa = Integer.parseInt(line[8].split(" ")[0]);

         // TEXTURE_2D-style coordinate lookup table (normalize pixel to 0-1 range).
         u /= c;
         v /= g;
         texX[k] = u;
         // For a 256-pixel-wide texture, x 64 and width 32 give texX 0.25 and texMaxX 0.375.
         texMaxX[k] = w / c + u;
         texY[k] = v;
         texMaxY[k] = h / g + v;
         xAdvance[k] = xa;
         pixelWidth[k] = w;
         pixelHeight[k] = h;
         xOffset[k] = xo;
         yOffset[k] = yo;
      }

      // Kerning pairs, keyed by first * 1000 + second.
      for(int i = len + 5; i < font.length; ++i) {

         // Index len + 4, just after the last glyph line at len + 3, is never read.
         String[] line = font[i].split("=");
         int
            a = Integer.parseInt(line[1].split(" ")[0]),
            b = Integer.parseInt(line[2].split(" ")[0]),
            c0 = Integer.parseInt(line[3].split(" ")[0]);

         // A repeated pair overwrites the earlier amount.
         kerning.put(a * 1000 + b, c0);
      }

      page = textures.textureId;
   }

   /**
    * Shifts the text left by half of a.width and half its first advance, then adds 30 to both
    * coordinates before laying out glyphs.
    */
   public final AnimatedText createText(String text, float x, float y) {
      AnimatedText a = new AnimatedText(text, x, y, this);
      a.layoutGlyphs(
         x + 30 - a.width * .5f - a.advances[0] / 2,
         y + 30);
      return a;
   }
}
