/*
 * Reaches the win screen with game.play(5, ...) and times it frame by frame: the camera alpha is
 * above 0.5 on arrival and below 0.01 within 200 frames, and the banner is still hidden 85 frames
 * after that. The banner then shows within 10 frames and the Exit button within 110 more.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the win screen's fade-in, banner, Exit button, and Exit to the credits. */
@RunWith(RobolectricTestRunner.class)
public class WinScreenTest {
	@Test
	public void bannerThenExitFadeInAndExitOpensCredits() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.play(5, WinScreen.class, 120));
		Screen win = GameDriver.top();
		Label banner = GameDriver.field(win, "winBanner");
		Label exit = GameDriver.field(win, "exitButton");
		assertTrue(Globals2.renderer.camera.alpha > 0.5f);
		assertTrue(game.runUntil(() -> Globals2.renderer.camera.alpha < 0.01f, 200));
		game.frames(85);
		assertEquals(0f, banner.alpha, 0f);
		assertTrue(game.runUntil(() -> banner.alpha > 0f, 10));
		assertTrue(game.runUntil(() -> exit.alpha > 0f, 110));
		assertTrue(banner.alpha > 0.99f);

		game.tap(200, 50);
		assertTrue(GameDriver.top() instanceof CreditsScreen);
		// The credits screen sits at stack index 2.
		assertEquals(2, Globals2.state.top);
	}
}
