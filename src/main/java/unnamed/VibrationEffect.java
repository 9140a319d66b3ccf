/*
 * Dragging adjusts a vibration-length slider, and pressing the button asks the host to vibrate for
 * that length.
 */
package unnamed;

public final class VibrationEffect extends Screen
{
	private ValueSlider vibrationLength = new ValueSlider(850, 500, 1000, "Vibration length", 0, 0, 1000);
	
	private Button shakeButton = new Button(850, 200, 300, 200, "Shake!");
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_DOWN)
		{
			if (shakeButton.contains(x, y))
				Globals.host.vibrate((int) vibrationLength.value);
		}
		
		if (action == Event.TOUCH_MOVE)
		{
			vibrationLength.handleDrag(x, y);
		}
	}
	
	@Override
	public final void update()
	{
		vibrationLength.updateAnimations();
		
		shakeButton.update();
	}
	
	@Override
	public final void draw()
	{
		vibrationLength.draw();
		
		shakeButton.draw();
	}
}
