/*
 * Taps Play on planet select and follows the fly-off: the start-menu sound is disposed, the planet
 * rises while the camera alpha climbs, and the intro opens for the fresh count of -1; it also
 * checks that a count of 5 opens the win screen only once Play is used.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: Play's fly-off, then the screen that saveCount picks. */
@RunWith(RobolectricTestRunner.class)
public class PlanetSelectPlayTest {
	@Test
	public void playFliesOffThenOpensByProgress() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		Screen select = GameDriver.top();
		PhysicsBall planet = GameDriver.field(select, "planet");
		boolean[] disposed = { false };
		Field asset = AssetHandle.class.getDeclaredField("asset");
		asset.setAccessible(true);
		// Swaps the start-menu sound for a stub by reflection, so the dispose that Play triggers
		// can be seen.
		asset.set(GameGlobals.bufferA, new SoundEffect() {
			public long play() { return -1; }
			public void dispose() { disposed[0] = true; }
		});
		float y = planet.y;
		game.tap(850, 350);
		assertTrue(disposed[0]);
		// Reset during the fly-off is ignored.
		game.tap(850, 200);
		game.frames(70);
		assertSame(select, GameDriver.top());
		assertTrue(planet.y > y + 100);
		assertTrue(Globals2.renderer.camera.alpha > 0.9f);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof IntroScreen, 40));

		Globals2.state.pop();
		assertTrue(game.play(3, GameScreen.class, 120));
		assertSame(LevelData.levels[3], GameDriver.field(GameDriver.top(), "scene"));
		game.tap(200, 50);
		assertSame(select, GameDriver.top());
		GameGlobals.preferences.saveCount = 5;
		// Setting the count on its own opens nothing.
		game.frames(5);
		assertSame(select, GameDriver.top());
		assertTrue(game.play(WinScreen.class, 120));
	}
}
