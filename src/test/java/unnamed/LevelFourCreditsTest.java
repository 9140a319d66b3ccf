package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: level 4's vortex leads through the level-5 transition to the credits. */
@RunWith(RobolectricTestRunner.class)
public class LevelFourCreditsTest {
	@Test
	public void vortexOfLevelFourOpensCredits() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.play(4, GameScreen.class, 200));
		LevelScene scene = LevelData.levels[4];
		DriftBall goal = GameDriver.field(scene, "goal");
		// The ball is put on the vortex (between two of the scene's steps), as a drag would bring it.
		assertTrue(game.runUntil(() -> {
			GameDriver.place(scene, goal.x, goal.y);
			return GameDriver.saveCount() == 5;
		}, 100));
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof FadeTransitionScreen, 200));
		assertEquals(5, ((FadeTransitionScreen) GameDriver.top()).level);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof CreditsScreen, 400));
		assertEquals(2, Globals2.state.top);
	}
}
