/*
 * Demo where pressing the button adds music intensity scaled by the slider and scatters the button
 * label's letters in CHASE mode. At other times the label jitters at a speed tied to the same
 * slider.
 */
package unnamed;

public final class SidechainEffect extends Screen
{
	private Button sidechainButton = new Button(850, 500, 400, 200, "Sidechain", Globals2.font);
	private ValueSlider sidechainAmount = new ValueSlider(850, 750, 1000, "Sidechain amount", 0, 0.5f, 1);
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_MOVE) sidechainAmount.handleDrag(x, y);
		
		if (action == Event.TOUCH_DOWN)
		{
			if (sidechainButton.contains(x, y))
			{
				Globals2.music.addIntensity(sidechainAmount.value);
				
				AnimatedText label = sidechainButton.label;
				// Intensity is 60 times the slider amount, so an amount of 0.5 gives offsets
				// bounded by 30 before the nextFloat factor.
				float intensity = 60 * sidechainAmount.value;
				label.mode = Font.CHASE;
				label.speed = 0.2f;
				for (int i = 0; i != label.text.length(); i++)
				{
					// Each letter's goal is its resting target plus a random offset on each axis.
					float x2 = label.targetX[i] + Globals2.random.nextFloatInRange(0.1f * intensity, intensity) * Globals2.random.nextFloat();
					float y2 = label.targetY[i] + Globals2.random.nextFloatInRange(0.1f * intensity, intensity) * Globals2.random.nextFloat();
					label.goalX[i] = x2;
					label.goalY[i] = y2;
				}
			}
		}
	}
	
	@Override
	public final void update()
	{
		Globals2.music.requestTrack(2);
		
		// JITTER is set only while the label is not in CHASE or RETURN, so a scatter started by a
		// press is not overwritten here. A slider amount of 0.5 gives a jitter speed of 5.
		if (sidechainButton.label.mode != Font.CHASE && sidechainButton.label.mode != Font.RETURN)
		{
			sidechainButton.label.mode = Font.JITTER;
			sidechainButton.label.speed = sidechainAmount.value * 10;
		}
		
		sidechainButton.update();
		
		sidechainAmount.updateAnimations();
	}
	
	@Override
	public final void draw()
	{
		sidechainButton.draw();
		sidechainAmount.draw();
	}
}
