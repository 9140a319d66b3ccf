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
		// The ball is held on the vortex (between two of the scene's steps), as a drag would bring
		// it, so no passing ring restarts the level before the capture opens the transition.
		assertTrue(game.runUntil(() -> {
			GameDriver.place(scene, goal.x, goal.y);
			return GameDriver.top() instanceof FadeTransitionScreen;
		}, 300));
		assertEquals(5, GameDriver.saveCount());
		assertEquals(5, ((FadeTransitionScreen) GameDriver.top()).level);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof CreditsScreen, 400));
		assertEquals(2, Globals2.state.top);
	}
}
