/*
 * Pushes the spring mesh editor and sets its slope and second start by dragging. It then turns
 * Perlin on to watch it move the first start and the mesh term derived from it. Last, it opens the
 * colour picker to check the preview against the kept colour, and that Revert and Cancel leave the
 * earlier hue in place.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpringMeshEditorTest {
	/** Sliders set the mesh, Perlin drives it, CP edits its colour: the preview shows the pick, OK keeps it, Revert and Cancel the old one. */
	@Test
	public void slidersPerlinAndColourPicker() throws Exception {
		GameDriver game = GameDriver.start();
		assertTrue(game.toPlanetSelect());
		ParameterScreen editor = GameGlobals.game.winScreen;
		ColorPickerScreen picker = GameGlobals.game.basePanel;
		Globals2.state.push(editor);
		SpringMesh mesh = GameDriver.field(editor, "shape");
		game.drag(850, 100, 1100, 100, 10); // slope 66.7
		game.drag(350, 500, 525, 500, 10); // start 2 at 0.75
		// These two slider settings put m21 at -50.
		assertEquals(-50f, mesh.m21, 1e-2f);

		game.tap(850, 950); // Perlin on
		Button perlin = GameDriver.field(editor, "perlinButton");
		float start1 = GameDriver.<ValueSlider>field(editor, "start1").value;
		game.frames(10);
		// While Perlin is on, its label takes the hue of the pressed colour.
		assertEquals(perlin.pressedColor.h, perlin.label.color.h, 0f);
		float now = GameDriver.<ValueSlider>field(editor, "start1").value;
		assertNotEquals(start1, now, 0f);
		// m20 tracks the slider value times minus the mesh's stiffness.
		assertEquals(now * -mesh.stiffness, mesh.m20, 1e-3f);
		game.tap(850, 950); // Perlin off

		game.tap(850, 825); // CP
		assertSame(picker, GameDriver.top());
		assertEquals(mesh.color.h, (Float) GameDriver.field(picker, "currentHue"), 0f);
		game.drag(850, 900, 1250, 900, 10); // hue 0.75
		Button preview = GameDriver.field(picker, "preview");
		float[] shown = null;
		// Finds the rendered batch that belongs to the preview button and copies its first three
		// uniforms, which should match the red, green and blue kept on OK.
		for (RenderBatch batch : game.frameBatches())
			if (Arrays.asList(preview.style.frames).contains(batch))
				shown = Arrays.copyOf(batch.layout.uniforms[0], 3);
		game.tap(125, 100); // OK
		assertSame(editor, GameDriver.top());
		assertEquals(0.75f, mesh.color.h, 1e-4f);
		assertArrayEquals(new float[] {mesh.color.red, mesh.color.green, mesh.color.blue}, shown, 1e-4f);

		game.tap(850, 825);
		game.drag(850, 900, 450, 900, 10); // hue 0.25
		game.tap(850, 100); // Revert
		// Revert takes the picker back to the hue it opened with, the 0.75 kept by the last OK.
		assertEquals(0.75f, (Float) GameDriver.field(picker, "currentHue"), 1e-4f);
		game.drag(850, 900, 450, 900, 10);
		ColorTween kept = mesh.color;
		game.tap(1575, 100); // Cancel
		assertSame(editor, GameDriver.top());
		// Cancel leaves the very same colour object on the mesh.
		assertSame(kept, mesh.color);
		assertEquals(0.75f, mesh.color.h, 1e-4f);
	}
}
