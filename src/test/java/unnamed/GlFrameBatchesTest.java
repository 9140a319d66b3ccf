package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: a frame's batches, submitted by the render worker and drawn once by the GL thread. */
@RunWith(RobolectricTestRunner.class)
public class GlFrameBatchesTest {
	/**
	 * Waits for the two workers' runs, copies the queue the render worker left, then does the GL
	 * thread's tail of a frame (flush, start both workers again), as GameApp does.
	 */
	@SuppressWarnings("unchecked")
	private static List<RenderBatch> capture() throws Exception {
		ScreenStack state = Globals2.state;
		state.updateThread.await();
		state.renderThread.await();
		Field f = Sprites.class.getDeclaredField("batches");
		f.setAccessible(true);
		List<RenderBatch> queue = (List<RenderBatch>) f.get(Globals2.sprites);
		List<RenderBatch> frame = new ArrayList<>(queue);
		Globals2.sprites.flush();
		assertTrue("flush empties the queue", queue.isEmpty());
		state.renderThread.signal();
		state.updateThread.signal();
		return frame;
	}

	@Test
	public void planetSelectSubmitsEachSpriteOnceInKeyOrder() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		assertTrue(game.runUntil(() -> Globals2.renderer.camera.alpha < 0.0001f, 200));
		game.frames(2);
		Screen select = GameDriver.top();
		for (int pass = 0; pass < 2; pass++) {
			List<RenderBatch> frame = capture();
			for (int i = 1; i < frame.size(); i++)
				assertTrue("sorted by key", frame.get(i - 1).id <= frame.get(i).id);
			for (RenderBatch b : frame)
				assertEquals("submitted once", 1, frame.stream().filter(o -> o == b).count());
			assertFalse("no cover once it has faded", frame.contains(Globals2.renderer.batch));
			for (String name : new String[] { "panel", "planet", "titleLabel", "playButton", "backButton" }) {
				Field f = PlanetSelectScreen.class.getDeclaredField(name);
				f.setAccessible(true);
				Emitter e = (Emitter) f.get(select);
				assertTrue(name + " drawn", frame.contains(e.frames[0]) != frame.contains(e.frames[1]));
			}
			assertEquals(5, frame.size());
			game.frame();
		}
	}
}
