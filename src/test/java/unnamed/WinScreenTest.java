package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the win screen's fade-in, banner, Exit button, and Exit to the credits. */
@RunWith(RobolectricTestRunner.class)
public class WinScreenTest {
	private static Label label(Screen screen, String name) throws Exception {
		Field f = WinScreen.class.getDeclaredField(name);
		f.setAccessible(true);
		return (Label) f.get(screen);
	}

	@Test
	public void bannerThenExitFadeInAndExitOpensCredits() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		GameGlobals.preferences.saveCount = 5;
		game.tap(850, 350);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof WinScreen, 120));
		Screen win = GameDriver.top();
		Label banner = label(win, "winBanner");
		Label exit = label(win, "exitButton");
		assertTrue(Globals2.renderer.camera.alpha > 0.5f);
		assertTrue(game.runUntil(() -> Globals2.renderer.camera.alpha < 0.01f, 200));
		game.frames(85);
		assertEquals(0f, banner.alpha, 0f);
		assertTrue(game.runUntil(() -> banner.alpha > 0f, 10));
		assertTrue(game.runUntil(() -> exit.alpha > 0f, 110));
		assertTrue(banner.alpha > 0.99f);

		game.tap(200, 50);
		assertTrue(GameDriver.top() instanceof CreditsScreen);
		assertEquals(2, Globals2.state.top);
	}
}
