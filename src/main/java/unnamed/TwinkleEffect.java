/*
 * Tuning screen for a pulsing text effect, where four sliders feed three "Twinkle" labels. Dip
 * alpha goes into speed, dip speed and recovery speed go into the first goalX and goalY entries,
 * and dip chance goes into the first offsets entry. The constructor copies the initial values.
 * Each update copies them again after advancing every label, so a slider change takes effect in
 * the label's following update. draw uploads the labels before drawing the sliders.
 */
package unnamed;

public final class TwinkleEffect extends Screen
{
	private ValueSlider dipAlpha = new ValueSlider(850, 950, 1000, "Dip alpha", 0, 0.2f, 0.7f);
	private ValueSlider dipChance = new ValueSlider(850, 800, 1000, "Dip chance per frame", 0, 0.0025f, 0.05f);
	private ValueSlider dipSpeed = new ValueSlider(850, 650, 1000, "Dip speed", 0, 3, 100);
	private ValueSlider recoverySpeed = new ValueSlider(850, 500, 1000, "Recovery speed", 0, 60, 100);
	
	/**
	 * The three labels differ only in their second constructor argument: 150, 250 and 50.
	 */
	private AnimatedText twinkle1 = new AnimatedText("Twinkle", 150, Font.PULSE);
	private AnimatedText twinkle2;
	private AnimatedText twinkle3;
	
	public TwinkleEffect()
	{
		twinkle1.speed = dipAlpha.value;
		twinkle1.goalX[0] = dipSpeed.value;
		twinkle1.goalY[0] = recoverySpeed.value;
		twinkle1.offsets[0] = dipChance.value;
		
		twinkle2 = new AnimatedText("Twinkle", 250, Font.PULSE);
		twinkle2.speed = dipAlpha.value;
		twinkle2.goalX[0] = dipSpeed.value;
		twinkle2.goalY[0] = recoverySpeed.value;
		twinkle2.offsets[0] = dipChance.value;
		
		twinkle3 = new AnimatedText("Twinkle", 50, Font.PULSE);
		twinkle3.speed = dipAlpha.value;
		twinkle3.goalX[0] = dipSpeed.value;
		twinkle3.goalY[0] = recoverySpeed.value;
		twinkle3.offsets[0] = dipChance.value;
	}
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_MOVE)
		{
			dipAlpha.handleDrag(x, y);
			dipChance.handleDrag(x, y);
			dipSpeed.handleDrag(x, y);
			recoverySpeed.handleDrag(x, y);
		}
	}

	@Override
	public final void update()
	{
		Globals2.music.requestTrack(1);
		
		dipAlpha.updateAnimations();
		dipChance.updateAnimations();
		dipSpeed.updateAnimations();
		recoverySpeed.updateAnimations();
		
		// The same four assignments repeat for each label; a label added later needs them both
		// here and in the constructor.
		twinkle1.update();
		twinkle1.speed = dipAlpha.value;
		twinkle1.goalX[0] = dipSpeed.value;
		twinkle1.goalY[0] = recoverySpeed.value;
		twinkle1.offsets[0] = dipChance.value;
		
		twinkle2.update();
		twinkle2.speed = dipAlpha.value;
		twinkle2.goalX[0] = dipSpeed.value;
		twinkle2.goalY[0] = recoverySpeed.value;
		twinkle2.offsets[0] = dipChance.value;
		
		twinkle3.update();
		twinkle3.speed = dipAlpha.value;
		twinkle3.goalX[0] = dipSpeed.value;
		twinkle3.goalY[0] = recoverySpeed.value;
		twinkle3.offsets[0] = dipChance.value;
	}

	@Override
	public final void draw()
	{
		twinkle1.upload();
		twinkle2.upload();
		twinkle3.upload();
		
		dipAlpha.draw();
		dipChance.draw();
		dipSpeed.draw();
		recoverySpeed.draw();
	}
}
