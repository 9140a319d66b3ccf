/*
 * Pushes the shake demo screen, hits it, tunes its decay, maximum shake and trauma sliders by
 * dragging, and checks that a physics speed of 2 makes the fixed-step runner take about eight
 * steps a frame.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShakeTuningTest {
	/** "Hit me!" shakes the demo scene, sliders set the shake, physics speed snaps and steps faster. */
	@Test
	public void hitShakesAndSlidersTuneTheDemoScene() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		ShakeTest screen = GameGlobals.game.endScreen;
		Globals2.state.push(screen);
		LevelScene scene = GameDriver.field(screen, "physics");
		FixedStepRunner runner = GameDriver.field(screen, "context");
		game.frames(2);

		game.tap(100, 100); // hit magnitude 0.5
		assertTrue(scene.snapshot.brightness > 0.3f);
		// The brightness from the hit fades back to exactly zero within 200 frames.
		assertTrue(game.runUntil(() -> scene.snapshot.brightness == 0, 200));

		game.drag(850, 650, 1350, 650, 10); // linear decay 0.01
		game.drag(850, 500, 600, 500, 10); // maximum shake 425
		game.drag(850, 800, 1350, 800, 10); // non-linear trauma 4
		assertEquals(0.01f, scene.snapshot.linearDecay, 1e-6f);
		assertEquals(425f, scene.snapshot.maxShake, 1e-2f);
		assertEquals(4f, scene.snapshot.nonLinearTrauma, 1e-6f);

		game.drag(850, 350, 700, 350, 10); // 1.56 snaps to 2
		ValueSlider speed = GameDriver.field(screen, "physicsSpeed");
		assertEquals(2f, speed.value, 0f);
		// The runner's frame counter, read before and after ten frames, counts the steps taken.
		int before = GameDriver.field(runner, "frame");
		game.frames(10);
		int steps = GameDriver.<Integer>field(runner, "frame") - before;
		// That is 80 steps for 10 frames at speed 2, give or take 8.
		assertTrue("steps " + steps, steps >= 72 && steps <= 88);
	}
}
