package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: Play fades the cover in (resetView), the intro fades it out again (setMode). */
@RunWith(RobolectricTestRunner.class)
public class GlCoverTransitionTest {
	@Test
	public void playCoversThenIntroUncovers() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		FrameRenderer renderer = Globals2.renderer;
		assertTrue(game.runUntil(() -> renderer.camera.alpha < 0.0001f, 200));
		game.tap(850, 350);
		// resetView(10): the cover (key 100000, black) fades in over 80 frames, drawn over the screen.
		float last = renderer.camera.alpha;
		assertTrue(last > 0f && last < 0.5f);
		List<RenderBatch> frame = game.frameBatches();
		assertEquals(1, frame.stream().filter(b -> b == renderer.batch).count());
		assertSame(renderer.batch, frame.get(frame.size() - 1));
		assertTrue(renderer.batch.layout.uniforms[0][3] > 0.0001f);
		assertEquals(0f, renderer.batch.layout.uniforms[0][0] + renderer.batch.layout.uniforms[0][1]
				+ renderer.batch.layout.uniforms[0][2], 0f);
		while (GameDriver.top() instanceof PlanetSelectScreen && renderer.camera.alpha < 0.99f) {
			game.frame();
			assertTrue("fading in", renderer.camera.alpha >= last);
			last = renderer.camera.alpha;
		}
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof IntroScreen, 60));
		// The intro's setMode(0, 20, 0): full cover, gone after 1500 / 20 frames.
		assertTrue(renderer.camera.alpha > 0.9f);
		assertTrue(game.runUntil(() -> renderer.camera.alpha < 0.0001f, 80));
		game.frame();
		assertFalse(game.frameBatches().contains(renderer.batch));
	}
}
