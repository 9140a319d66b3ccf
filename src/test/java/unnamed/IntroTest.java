/*
 * Plays from planet select into the intro and reads its private fields by reflection. It checks
 * the captions, the drifting sparks, a cursor that follows a held touch, and the hand-over to
 * level 0 with the save count set to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	/** Play with saveCount -1: captions in turn, the ball chases the dragged cursor, then level 0 replaces the intro. */
	@Test
	public void introThenLevelZero() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.play(IntroScreen.class, 400));
		IntroScreen intro = (IntroScreen) GameDriver.top();
		Label first = GameDriver.field(intro, "meterA");
		Label second = GameDriver.field(intro, "meterB");
		DriftingSprite spark = GameDriver.<DriftingSprite[]>field(intro, "sparksLarge")[0];
		// The spark's start position is kept so the test can show that it drifts while the first
		// caption fades in.
		float sparkX = spark.x, sparkY = spark.y;
		assertTrue(game.runUntil(() -> first.alpha > 0.9f, 100));
		assertTrue(spark.x != sparkX || spark.y != sparkY);
		PhysicsBall ball = GameDriver.field(intro, "cursorMotion");
		SpringMesh cursor = GameDriver.field(intro, "cursorView");
		// The cursor's damping is at most 0.2 before the touch. It must pass 0.9 after twenty
		// frames held at (400, 300).
		assertTrue(cursor.damping <= 0.2f);
		game.press(400, 300);
		game.frames(20);
		assertTrue(cursor.damping > 0.9f);
		assertSame(cursor, ball.target);
		// The ball must lie below x 800 and y 700, toward the pressed point.
		assertTrue(ball.x < 800 && ball.y < 700);
		game.release(400, 300);
		assertTrue(game.runUntil(() -> second.alpha > 0.9f, 400));
		// Once the second caption shows, the first is fully hidden.
		assertTrue(first.alpha == 0f);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof GameScreen, 800));
		assertEquals(0, GameDriver.saveCount());
		assertSame(LevelData.levels[0], GameDriver.field(GameDriver.top(), "scene"));
		// The level sits directly above planet select, so it replaced the intro rather than
		// stacking on it.
		assertTrue(Globals2.state.screens[Globals2.state.top - 1] instanceof PlanetSelectScreen);
	}
}
