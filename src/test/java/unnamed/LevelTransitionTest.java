/*
 * Plays level 0 and places the ball on its vortex at (1452, 506) to open the fade transition. It
 * then measures the transition's blur, the cover's alpha and the transition's length in frames
 * until level 1 takes over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTransitionTest {
	/** After level 0's vortex the captured frame blurs over ~100 frames, fades to black, and level 1 replaces it. */
	@Test
	public void blurFadeThenNextLevel() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.play(0, GameScreen.class, 400));
		GameDriver.place(LevelData.levels[0], 1452, 506);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof FadeTransitionScreen, 1000));
		FadeTransitionScreen fade = (FadeTransitionScreen) GameDriver.top();
		game.frames(50);
		ScreenQuad quad = GameDriver.field(fade, "quad");
		// Fifty frames in, the blur must be about halfway, 0.5 give or take 0.1.
		assertEquals(0.5f, quad.blurAmount, 0.1f);
		int frames = 50;
		float alpha = 0f;
		// Alpha is sampled before each frame, so after the loop it holds the cover's alpha on the
		// transition's last frame on top. The limit of 300 bounds the loop.
		while (GameDriver.top() == fade && frames < 300) {
			alpha = Globals2.renderer.camera.alpha;
			game.frame();
			frames++;
		}
		assertTrue(quad.blurAmount >= 0.99f);
		assertTrue(alpha > 0.9f);
		// The count includes the first 50 frames, so the whole transition must last from 101 to
		// 159 frames.
		assertTrue("frames " + frames, frames > 100 && frames < 160);
		assertTrue(GameDriver.top() instanceof GameScreen);
		assertSame(LevelData.levels[1], GameDriver.field(GameDriver.top(), "scene"));
		assertTrue(Globals2.state.screens[Globals2.state.top - 1] instanceof PlanetSelectScreen);
	}
}
