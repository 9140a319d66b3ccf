/*
 * Reaches planet select and waits for the cover to fade out. Then, over two frames in a row, it
 * copies the batch queue through frameBatches and checks it. The queue must be emptied by flush,
 * sorted by id, free of duplicates and of the cover batch, and must hold exactly one batch from
 * each of five named emitters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: a frame's batches, submitted by the render worker and drawn once by the GL thread. */
@RunWith(RobolectricTestRunner.class)
public class GlFrameBatchesTest {
	@Test
	public void planetSelectSubmitsEachSpriteOnceInKeyOrder() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.runUntil(() -> Globals2.renderer.camera.alpha < 0.0001f, 200));
		game.frames(2);
		Screen select = GameDriver.top();
		for (int pass = 0; pass < 2; pass++) {
			List<RenderBatch> frame = game.frameBatches();
			assertTrue("flush empties the queue", game.flushEmptied);
			for (int i = 1; i < frame.size(); i++)
				assertTrue("sorted by key", frame.get(i - 1).id <= frame.get(i).id);
			for (RenderBatch b : frame)
				assertEquals("submitted once", 1, frame.stream().filter(o -> o == b).count());
			assertFalse("no cover once it has faded", frame.contains(Globals2.renderer.batch));
			for (String name : new String[] { "panel", "planet", "titleLabel", "playButton", "backButton" }) {
				Emitter e = GameDriver.field(select, name);
				// Each emitter has two frames. The inequality holds only when exactly one of the
				// two is queued.
				assertTrue(name + " drawn", frame.contains(e.frames[0]) != frame.contains(e.frames[1]));
			}
			// Five batches, one per emitter, so nothing else is drawn.
			assertEquals(5, frame.size());
			// One full frame between passes, so the second pass checks the queue built after the
			// first flush.
			game.frame();
		}
	}
}
