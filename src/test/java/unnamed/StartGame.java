package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (left out of the default run): plays the game in its Robolectric host and
 * prints each change of the top screen and of the stored saveCount.
 *
 * mvn -q test -Dtest=StartGame [-Dpush=FIELD] [-Dtouches="STEP; STEP; ..."] [-Dframes=N]
 *
 * push:    a GameGlobals.game field to push once planet select shows (as MainMenuScreen does).
 * touches: steps in 1700x1000 screen coordinates, y up:
 *          "tap X,Y", "drag X,Y X,Y", "press X,Y", "move X,Y", "release X,Y", "wait FRAMES".
 * frames:  frames to run after the last step (default 600).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	private Screen shown;
	private int saved = Integer.MIN_VALUE;

	@Test
	public void run() throws Exception {
		GameDriver game = GameDriver.start();
		game.afterFrame = this::report;
		report();
		if (!game.toPlanetSelect())
			System.out.println("planet select never shown");
		String push = System.getProperty("push", "").trim();
		if (!push.isEmpty()) {
			game.push((Screen) Screens.class.getField(push).get(GameGlobals.game));
			report();
		}
		for (String step : System.getProperty("touches", "").split(";")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			float[] a = words.length > 1 && words[1].contains(",") ? point(words[1]) : null;
			float[] b = words.length > 2 ? point(words[2]) : null;
			switch (words[0]) {
			case "tap": game.tap(a[0], a[1]); break;
			case "press": game.press(a[0], a[1]); break;
			case "move": game.move(a[0], a[1]); break;
			case "release": game.release(a[0], a[1]); break;
			case "drag": game.drag(a[0], a[1], b[0], b[1], 30); break;
			case "wait": game.frames(Integer.parseInt(words[1])); break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			game.frames(2);
		}
		game.frames(Integer.getInteger("frames", 600));
	}

	private void report() {
		if (GameDriver.top() != shown) {
			shown = GameDriver.top();
			System.out.println("screen: " + (shown == null ? "none" : shown.getClass().getSimpleName()));
		}
		if (GameGlobals.preferences != null && GameDriver.saveCount() != saved) {
			saved = GameDriver.saveCount();
			System.out.println("saveCount: " + saved);
		}
	}

	private static float[] point(String text) {
		String[] xy = text.split(",");
		return new float[] { Float.parseFloat(xy[0]), Float.parseFloat(xy[1]) };
	}
}
