/*
 * Opens each slider screen in turn over a pushed MainMenuScreen and drags one or two sliders. It
 * then checks where the values land: the blur amount and its shader uniform, the pan frame's
 * texture coordinates and layer positions, the warp mesh's right edge, the ring's glow and spin,
 * and the twinkle text's dip chance.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slider screens, opened from the debug menu (WarpEffect, which no button names, pushed). */
@RunWith(RobolectricTestRunner.class)
public class SliderScreensTest {
	@Test
	public void slidersTuneBlurPanWarpRingAndTwinkle() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Screens g = GameGlobals.game;
		Globals2.state.push(new MainMenuScreen());
		game.frames(2);

		game.tap(1500, 600); // Blur
		assertSame(g.fadeScreen, GameDriver.top());
		ScreenQuad quad = GameDriver.field(g.fadeScreen, "quad");
		// Blur starts full, and the leftward drag brings it down to 0.25.
		assertEquals(1f, quad.blurAmount, 0f);
		game.drag(850, 800, 600, 800, 10);
		game.frames(2);
		assertEquals(0.25f, quad.blurAmount, 1e-4f);
		assertEquals(0.25f, quad.frames[0].layout.uniforms[2][0], 1e-4f);
		// Each pop leaves the main menu on top again for the next tap.
		Globals2.state.pop();

		game.tap(100, 750); // "Warp" names panScene
		assertSame(g.panScene, GameDriver.top());
		game.drag(850, 650, 1350, 650, 10); // X pan 0.5
		game.frames(2);
		TexturedSprite frame = GameDriver.field(g.panScene, "panFrame");
		assertEquals(0.25f, frame.frames[0].vertices[2], 1e-4f);
		assertEquals(1f, frame.frames[0].vertices[10], 1e-4f);
		// One pan moves the two layers by different amounts: the back layer ends at 1850 and the
		// front layer at 1100.
		assertEquals(1850f, GameDriver.<Bounds>field(g.panScene, "backLayer").x, 1e-3f);
		assertEquals(1100f, GameDriver.<Bounds>field(g.panScene, "frontLayer").x, 1e-3f);
		Globals2.state.pop();

		Globals2.state.push(g.creditsScreen);
		game.drag(850, 650, 1350, 650, 10); // X warp 0.25 raises the right edge
		game.frames(2);
		TexturedSprite mesh = GameDriver.field(g.creditsScreen, "warpMesh");
		assertEquals(0.875f, mesh.frames[0].vertices[10], 1e-4f);
		Globals2.state.pop();

		game.tap(900, 800); // "Planet" names ringTuner
		assertSame(g.ringTuner, GameDriver.top());
		game.drag(850, 200, 1350, 200, 10);
		game.drag(850, 800, 600, 800, 10);
		SpinningRing ring = GameDriver.field(g.ringTuner, "ring");
		float spin = ring.spin;
		game.frames(10);
		assertEquals(0.05f, ring.glowSpeed, 1e-5f);
		// Ten frames must turn the ring by more than 0.4.
		assertTrue(ring.spin - spin > 0.4f);
		assertEquals(0.25f - 0.0125f, ring.glowPhase, 1e-4f);
		Globals2.state.pop();

		game.tap(900, 200); // Twinkle
		assertSame(g.spinnerScreen, GameDriver.top());
		game.drag(850, 800, 1350, 800, 10); // dip chance 0.05
		AnimatedText text = GameDriver.field(g.spinnerScreen, "twinkle1");
		assertEquals(0.05f, text.offsets[0], 1e-5f);
		// Rather than checking at a set frame, the test allows up to 300 frames for a dip to take
		// the alpha below 0.9.
		assertTrue(game.runUntil(() -> text.color.alpha < 0.9f, 300));
	}
}
