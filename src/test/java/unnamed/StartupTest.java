package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/** The launcher shows the logo, then planet select once loading is done and the logo has played. */
	@Test
	public void logoThenPlanetSelect() {
		GameDriver game = GameDriver.start();
		game.frame();
		assertTrue(GameDriver.top() instanceof LogoScreen);
		assertTrue(game.toPlanetSelect());
		assertTrue(Globals2.logoFinished && Globals2.ready);
		assertEquals(-1, GameDriver.saveCount());
	}
}
