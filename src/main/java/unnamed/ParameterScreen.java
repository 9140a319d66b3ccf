/*
 * Editor for a SpringMesh's shader parameters. Nine sliders set the stiffness and eight
 * coefficients, and each coefficient is stored as its slider value times the negated stiffness.
 * Perlin toggles automatic coefficient values drawn from sorted signal levels. CP registers this
 * screen for a colour reply, sends the current colour to the colour picker and pushes its panel. A
 * textured sprite shows the central 0.25–0.75 region of the given texture.
 */
package unnamed;

import java.util.Arrays;

public final class ParameterScreen extends Screen implements MessageHandler
{
	private ValueSlider slope = new ValueSlider(850, 100, 1500, "Slope", 0, 0, 100);
	
	private ValueSlider start1 = new ValueSlider(350, 300, 700, "Start 1", -1, -1, 1);
	private ValueSlider start2 = new ValueSlider(350, 500, 700, "Start 2", 0, 0, 1);
	private ValueSlider start3 = new ValueSlider(350, 700, 700, "Start 3", 0, 0, 1);
	private ValueSlider start4 = new ValueSlider(350, 900, 700, "Start 4", 0, 0, 1);
	private ValueSlider end1 = new ValueSlider(1350, 300, 700, "End 1", 0, 0, 1);
	private ValueSlider end2 = new ValueSlider(1350, 500, 700, "End 2", 0, 0, 1);
	private ValueSlider end3 = new ValueSlider(1350, 700, 700, "End 3", 0, 0, 1);
	private ValueSlider end4 = new ValueSlider(1350, 900, 700, "End 4", 0, 0, 1);
	
	private Button perlinButton = new Button(850, 950, 200, 100, "Perlin");
	
	private Button cpButton = new Button(850, 825, 200, 100, "CP");
	
	/**
	 * Eight signal samples are refilled and sorted on each update; start sliders take the even
	 * indices and end sliders the odd ones, so each start value is no greater than its matching
	 * end value.
	 */
	private float[] sortedRandoms = new float[8];
	
	private SpringMesh shape;
	private TexturedSprite warpEffect;
	
	ParameterScreen(Texture texture)
	{
		float retinaScale = Globals2.scale;
		
		// The mesh size scales with Globals2.scale: a scale of 2 gives a 4-by-4 mesh.
		shape = new SpringMesh(0, 0, 2 * retinaScale, 2 * retinaScale);
		shape.color.alpha = 0.2f;
		
		warpEffect = new TexturedSprite(850, 500, 1700, 1000, 0, texture.textureId, 0.25f, 0.25f, 0.75f, 0.75f, 10);
	}
	
	@Override
	public final int handleMessage(int type, Object data)
	{
		// Messages of any other type leave the colour unchanged, but REMOVE is returned for every
		// message.
		if (EventType.COLOR_CHOSEN == type)
			shape.color = (ColorTween) data;
		
		return ResultCode.REMOVE;
	}
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_DOWN)
		{
			if (perlinButton.contains(x, y))
			{
				if (perlinButton.toggled)
					perlinButton.toggled = false;
				else
					perlinButton.toggled = true;
			}
			
			if (cpButton.contains(x, y))
			{
				// Registering before the request is sent and the panel is pushed lets a later
				// COLOR_CHOSEN message reach handleMessage.
				Globals2.messageBroadcaster.register(this);
				Globals2.eventBroadcaster.dispatch(ScreenId.COLOR_PICKER, EventType.SET_COLOR, shape.color);
				Globals2.state.push(GameGlobals.game.basePanel);
			}
		}
		
		if (action == Event.TOUCH_MOVE)
		{
			// Every move event passes the same point to all nine sliders, and each result is used.
			// Stiffness is set first because the coefficients below multiply by its new value:
			// stiffness 50 and a Start 1 value of 0.2 give m20 = -10.
			shape.stiffness = slope.updateValueAt(x, y);
			shape.m20 = start1.updateValueAt(x, y) * -shape.stiffness;
			shape.m21 = start2.updateValueAt(x, y) * -shape.stiffness;
			shape.m22 = start3.updateValueAt(x, y) * -shape.stiffness;
			shape.m23 = start4.updateValueAt(x, y) * -shape.stiffness;
			shape.m30 = end1.updateValueAt(x, y) * -shape.stiffness;
			shape.m31 = end2.updateValueAt(x, y) * -shape.stiffness;
			shape.m32 = end3.updateValueAt(x, y) * -shape.stiffness;
			shape.m33 = end4.updateValueAt(x, y) * -shape.stiffness;
		}
	}

	@Override
	public final void update()
	{
		shape.update();
		
		slope.updateAnimations();
		start1.updateAnimations();
		start2.updateAnimations();
		start3.updateAnimations();
		start4.updateAnimations();
		end1.updateAnimations();
		end2.updateAnimations();
		end3.updateAnimations();
		end4.updateAnimations();
		
		perlinButton.update();
		cpButton.update();
		
		// Each sample is taken from a different offset (0, 10, ..., 70) and mapped through (level
		// + 1) / 2, the same mapping BlobGrid uses.
		for (int i = 0; i < sortedRandoms.length; i++)
			sortedRandoms[i] = (SignalLevels.levelOf(1, i * 10) + 1) / 2;
		
		Arrays.sort(sortedRandoms);
		
		if (perlinButton.toggled)
		{
			// Sorted order interleaves the two sets: start1 gets the smallest value, end1 the
			// next, start2 the third, and so on up to end4.
			start1.setValueChecked(sortedRandoms[0]);
			start2.setValueChecked(sortedRandoms[2]);
			start3.setValueChecked(sortedRandoms[4]);
			start4.setValueChecked(sortedRandoms[6]);
			end1.setValueChecked(sortedRandoms[1]);
			end2.setValueChecked(sortedRandoms[3]);
			end3.setValueChecked(sortedRandoms[5]);
			end4.setValueChecked(sortedRandoms[7]);
			
			// The coefficient formula from handleTouch is applied again, so the mesh follows the
			// automatically set sliders on every update while Perlin is on.
			shape.m20 = start1.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m21 = start2.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m22 = start3.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m23 = start4.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m30 = end1.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m31 = end2.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m32 = end3.updateValueAt(-1, -1) * -shape.stiffness;
			shape.m33 = end4.updateValueAt(-1, -1) * -shape.stiffness;
		}
		
		// Stepping after sampling makes the next update read fresh levels.
		SignalLevels.step();
	}

	@Override
	public final void draw()
	{
		// The mesh is always drawn centred at (850, 500), not at its own x and y, which stay at 0.
		shape.drawNext(850, 500, shape.width, shape.height, 0);
		
		slope.draw();
		
		start1.draw();
		start2.draw();
		start3.draw();
		start4.draw();
		
		end1.draw();
		end2.draw();
		end3.draw();
		end4.draw();
		
		perlinButton.draw();
		
		cpButton.draw();
		
		warpEffect.drawNext(warpEffect.x, warpEffect.y, warpEffect.width, warpEffect.height, 0);
	}
}
