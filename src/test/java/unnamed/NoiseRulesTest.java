package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The noise behind Perlin, Stars and the sparks: seeded, within -1..1, smooth along the phase. */
@RunWith(RobolectricTestRunner.class)
public class NoiseRulesTest {
	@Test
	public void seededBoundedAndSmooth() {
		Generator a = new Generator(20L);
		float sum = 0, spread = 0;
		for (int i = 0; i < 4000; i++) {
			float x = i * 0.0173f, y = (i % 8) * 10;
			float v = a.sample(x, y);
			assertTrue(v >= -1 && v <= 1);
			assertEquals(v, new Generator(20L).sample(x, y), 0f);
			assertTrue(Math.abs(a.sample(x + 0.001f, y) - v) < 0.01f);
			sum += v;
			spread += Math.abs(v - a.sample(x, y + 10));
		}
		assertTrue(Math.abs(sum / 4000) < 0.3f); // centred, not stuck at one value
		assertTrue(spread / 4000 > 0.1f); // tracks differ
		assertNotEquals(a.sample(0.5f, 0.5f), new Generator(300L).sample(0.5f, 0.5f), 0f);
	}

}
