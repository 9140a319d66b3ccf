package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	/** Level 0: ring pull and glow, a crash that restarts it, steering, Exit, then the vortex. */
	@Test
	public void playLevelZero() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.play(0, GameScreen.class, 400));
		LevelScene level = LevelData.levels[0];
		// The fixed ring at (1270, 150): its quad holds its size in slots 0-1 and its centre in
		// slots 4-5, as the shader reads them.
		SpinningRing ring = (SpinningRing) level.actors[6];
		float[] drawn = null;
		for (RenderBatch batch : game.frameBatches())
			if (Arrays.asList(ring.frames).contains(batch))
				drawn = batch.vertices;
		assertArrayEquals(new float[] {275f, 275f, 1270f, 150f},
				new float[] {drawn[0], drawn[1], drawn[4], drawn[5]}, 0f);
		// Beside it, inside its reach but not touching it.
		GameDriver.place(level, 1460, 150);
		assertTrue(game.runUntil(() -> ring.glowPhase > 0f, 1000));
		assertTrue(level.player.velocityX != 0f);

		// A crash: flash, vibration, crash sound and pulse; the level restarts with its shake.
		Bounds before = level.snapshot;
		int crashes = plays(GameGlobals.bufferC);
		GameDriver.place(level, 1270, 150);
		assertTrue(game.runUntil(() -> level.snapshot != before, 1000));
		game.frame();
		assertEquals(400, shadowOf((Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(crashes + 1, plays(GameGlobals.bufferC));
		assertTrue(level.snapshot.brightness > 0.5f);
		assertFalse(level.effect.finished);
		assertEquals(178f, level.player.x, 0f);
		assertEquals(519f, level.player.y, 0f);

		// Dragging sets the cursor and pulls the ball.
		game.press(178, 300);
		assertTrue(game.runUntil(() -> level.player.y < 500f, 2000));
		assertEquals(178f, level.player.target.x, 0.01f);
		assertEquals(300f, level.player.target.y, 0.01f);
		game.release(178, 300);

		game.tap(200, 50);
		assertTrue(GameDriver.top() instanceof PlanetSelectScreen);

		// Back in level 0: the vortex saves, plays the teleport sound and opens the transition.
		assertTrue(game.play(GameScreen.class, 400));
		int teleports = plays(GameGlobals.bufferD);
		GameDriver.place(level, 1452, 506);
		assertTrue(game.runUntil(() -> GameDriver.top() instanceof FadeTransitionScreen, 1000));
		assertEquals(1, GameDriver.saveCount());
		assertEquals(teleports + 1, plays(GameGlobals.bufferD));
		assertEquals(1, GameGlobals.game.loseScreen.level);
		game.frames(2);
		assertEquals(Globals.physicalWidth, GameGlobals.borderTexture.width);
		assertEquals(Globals.physicalWidth / 8, GameGlobals.levelTexture.width);
		assertSame(GameGlobals.game.loseScreen, GameDriver.top());
	}

	private static int plays(AssetHandle sound) throws Exception {
		return GameDriver.field(GameDriver.field(sound, "asset"), "streamCount");
	}
}
