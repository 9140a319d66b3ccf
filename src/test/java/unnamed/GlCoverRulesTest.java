package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: the cover-up's mask and fades, without a running game (GL calls do nothing here). */
@RunWith(RobolectricTestRunner.class)
public class GlCoverRulesTest {
	/** A texel's height 0..1000 as coverup_lr.fs reads it: high byte, then low byte. */
	private static int height(byte[] mask, int texel) {
		return (mask[4 * texel] & 0xff) << 8 | (mask[4 * texel + 1] & 0xff);
	}

	/** setMode's wipe, refilled frame by frame as FrameRenderer.refresh does, until it is ready. */
	private static void revealsThenFinishes(CoverProfileSource source) {
		Globals2.random = new RandomSource();
		byte[] mask = new byte[32 * 32 * 4];
		source.configure(10);
		source.reset();
		source.init();
		source.resume();
		int frames = 0;
		for (source.advance(); !source.isReady(); source.advance()) {
			source.checkFinished();
			source.fill(mask);
			if (frames++ == 0)
				for (int t = 0; t < 1000; t++)
					assertTrue("covered at the start", height(mask, t) >= 990);
			assertTrue(frames <= 205);
		}
		// 2050 / 10 frames, the last of them filled with nothing covered.
		assertEquals(205, frames);
		for (int t = 0; t < 1023; t++)
			assertEquals("uncovered at the end", 0, height(mask, t));
	}

	@Test
	public void wipeAndDissolveMasks() {
		revealsThenFinishes(new WaveformGenerator());
		revealsThenFinishes(new NoiseGenerator());
	}

	@Test
	public void setModeUncoversAndResetViewCovers() {
		Globals.textureCache = new TextureCache();
		Globals2.boxShader = new BoxShaderProgram("", "");
		FrameRenderer renderer = new FrameRenderer(new Texture());
		renderer.setMode(0, 20, 1);
		assertEquals(1, renderer.mode);
		assertEquals(1f, renderer.camera.alpha, 0f);
		for (int i = 0; i < 75; i++) {
			float alpha = renderer.camera.alpha;
			renderer.refresh();
			assertTrue(renderer.camera.alpha < alpha);
			assertFalse("the plain fade is never done", renderer.renderer.isReady());
		}
		assertEquals(0f, renderer.camera.alpha, 0f);
		renderer.resetView(20);
		assertEquals(0, renderer.mode);
		assertEquals(0f, renderer.camera.alpha, 0f);
		for (int i = 0; i < 40; i++)
			renderer.refresh();
		assertEquals(1f, renderer.camera.alpha, 0f);
	}
}
