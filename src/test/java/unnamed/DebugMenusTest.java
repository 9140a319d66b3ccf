/*
 * Pushes a MainMenuScreen over planet select and taps each of its buttons. Each tap must put one
 * particular screen from the Screens holder on top, checked by identity, and a pop must bring the
 * menu back. The same is then done for a MainMenu's Intro, Credits and Quit buttons.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainMenuScreen and MainMenu, built as CreateScreensTask builds them and pushed over planet select. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenusTest {
	@Test
	public void buttonsOpenTheirScreensAndExitGoesBack() {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Screens g = GameGlobals.game;
		MainMenuScreen menu = new MainMenuScreen();
		Globals2.state.push(menu);
		// Each row holds x and y in the 1700x1000 y-up coordinates that tap takes, then the screen
		// that tap must leave on top. Two rows both lead to fadeScreen.
		Object[][] buttons = { { 300, 300, g.overlayScreen }, { 600, 50, g.trailScreen }, { 500, 500, g.flashScreen },
				{ 900, 200, g.spinnerScreen }, { 1500, 200, g.hudScreen }, { 1500, 600, g.fadeScreen },
				{ 600, 800, g.fadeScreen }, { 900, 800, g.ringTuner }, { 900, 550, g.introScreen },
				{ 100, 600, g.orientationMenu }, { 100, 750, g.panScene }, { 100, 450, g.endScreen },
				{ 100, 875, g.winScreen }, { 1500, 900, g.pauseScreen }, { 1200, 550, g.scoreScreen } };
		for (Object[] b : buttons) {
			game.tap((Integer) b[0], (Integer) b[1]);
			assertSame("button at " + b[0] + "," + b[1], b[2], GameDriver.top());
			// The pop returns the menu to the top, so every row starts from the same state.
			Globals2.state.pop();
			assertSame(menu, GameDriver.top());
		}
		game.tap(100, 50); // Exit
		// Exit leaves hudScreen on top, not the planet-select screen.
		assertSame(g.hudScreen, GameDriver.top());

		// The title menu goes over whatever Exit left on top. After Intro and after Credits, a pop
		// brings it back before the next tap.
		MainMenu title = new MainMenu();
		Globals2.state.push(title);
		game.tap(850, 50); // Intro
		assertSame(g.helpScreen, GameDriver.top());
		Globals2.state.pop();
		game.tap(1150, 50); // Credits
		assertSame(g.flashScreen, GameDriver.top());
		Globals2.state.pop();
		game.tap(1600, 50); // Quit
		// Quit also ends on hudScreen.
		assertSame(g.hudScreen, GameDriver.top());
	}
}
