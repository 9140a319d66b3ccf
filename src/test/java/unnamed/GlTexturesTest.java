package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: textures are decoded from their PNG assets, and their sizes place what uses them. */
@RunWith(RobolectricTestRunner.class)
public class GlTexturesTest {
	@Test
	public void pngSizesReachFontAndLabels() throws Exception {
		GameDriver game = GameDriver.start();
		game.frame();
		// test.png is 512 x 256; 'A' is at x=32 y=42, 23 x 25 in test.fnt.
		BitmapFont font = Globals2.font;
		int a = font.charIndex['A'];
		assertEquals(32f / 512, font.texX[a], 1e-6f);
		assertEquals(55f / 512, font.texMaxX[a], 1e-6f);
		assertEquals(42f / 256, font.texY[a], 1e-6f);
		assertEquals(67f / 256, font.texMaxY[a], 1e-6f);
		// A font file whose glyph lines are its last has no kerning pairs.
		BitmapFont plain = new BitmapFont(new Texture("test.png", 0), java.util.Arrays.copyOf(Globals2.fontLines, 99));
		assertTrue(plain.kerning.isEmpty());
		assertEquals(32f / 512, plain.texX[a], 1e-6f);
		// intro1.png is 700 x 60: the intro's first label, built by the loader, takes that size.
		assertTrue(game.runUntil(() -> GameGlobals.game != null, 3000));
		Label meter = GameDriver.field(GameGlobals.game.helpScreen, "meterA");
		assertEquals(700f, meter.width, 0f);
		assertEquals(60f, meter.height, 0f);
	}
}
