package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The frame's draw queue. The render worker submits batches and sorts them by key (update); the GL
 * thread then draws and empties the queue (flush). The two never run at once, so one list serves.
 */
public final class Sprites {
	private final ArrayList<RenderBatch> batches = new ArrayList<>();
	private final FloatBuffer staging = BufferAllocator.allocate(10000 * 32 * 4).asFloatBuffer();

	public void submit(RenderBatch batch) {
		batches.add(batch);
	}

	/**
	 * Stable sort by draw-order key, so batches with equal keys keep their submit order.
	 */
	public void update() {
		batches.sort((a, b) -> Integer.compare(a.id, b.id));
	}

	/**
	 * Screens name the layer they draw into. The one queue holds every layer in key order, so
	 * there is nothing to switch.
	 */
	public void select(int layer) {
	}

	/**
	 * Draws the queue and empties it. Consecutive batches with the same program, textures and
	 * uniform values go into one draw, up to the program's maxQuads.
	 */
	public void flush() {
		TextureCache gl = Globals.textureCache;
		int count = batches.size();
		int i = 0;
		while (i < count) {
			RenderBatch first = batches.get(i);
			if (first.quadCount == 0) {
				i++;
				continue;
			}
			staging.clear();
			staging.put(first.vertices);
			int quads = first.quadCount;
			for (i++; i < count; i++) {
				RenderBatch next = batches.get(i);
				if (!sameState(first, next) || quads + next.quadCount > first.program.maxQuads) break;
				staging.put(next.vertices);
				quads += next.quadCount;
			}
			gl.useProgram(first.program.programId);
			first.layout.apply(gl);
			gl.drawQuads(staging, first.program.floatsPerVertex, quads, Globals2.indexBuffer);
		}
		batches.clear();
	}

	private static boolean sameState(RenderBatch a, RenderBatch b) {
		return a.program == b.program && a.layout.texture == b.layout.texture && a.layout.overlay == b.layout.overlay
				&& Arrays.deepEquals(a.layout.uniforms, b.layout.uniforms);
	}
}
