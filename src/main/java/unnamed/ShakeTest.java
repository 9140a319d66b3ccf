/*
 * Tuning screen for screen shake: five sliders and a hit button drive a LevelScene that a
 * FixedStepRunner advances. Each update copies the trauma, decay and maximum-shake values into the
 * scene's snapshot. It then snaps the speed slider to one of five speeds, queues a matching number
 * of steps and runs the runner. draw shows the controls first and then the snapshot's sprites.
 */
package unnamed;

public final class ShakeTest extends Screen
{
	private ValueSlider hitMagnitude = new ValueSlider(850, 950, 1000, "Hit magnitude", 0, 0.5f, 1f);
	private ValueSlider nonLinearTrauma = new ValueSlider(850, 800, 1000, "Non-linear trauma factor", 1, 2, 4);
	private ValueSlider linearDecay = new ValueSlider(850, 650, 1000, "Linear decay", 0, 0.005f, 0.01f);
	private ValueSlider maxShake = new ValueSlider(850, 500, 1000, "Maximum shake magnitude", 0, 100, 1700);
	private ValueSlider physicsSpeed = new ValueSlider(850, 350, 1000, "Physics speed", 0.25f, 1, 4f);
	
	private Button hitButton = new Button(100, 100, 200, 200, "Hit me!");
	
	private LevelScene physics;
	private FixedStepRunner context;
	
	public ShakeTest(FixedStepRunner context, LevelScene physics)
	{
		this.physics = physics;
		this.context = context;
		
		// The scene is ticked once, then installed in the runner, and only then is the runner
		// reset.
		physics.tick();
		
		context.scene = physics;
		context.reset();
	}
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_MOVE)
		{
			hitMagnitude.handleDrag(x, y);
			physicsSpeed.handleDrag(x, y);
			linearDecay.handleDrag(x, y);
			nonLinearTrauma.handleDrag(x, y);
			physicsSpeed.handleDrag(x, y);
			maxShake.handleDrag(x, y);
		}
		
		if (action == Event.TOUCH_DOWN)
		{
			if (hitButton.contains(x, y))
				physics.snapshot.flash(hitMagnitude.value);
		}
	}
	
	@Override
	public final void update()
	{
		Globals2.music.requestTrack(1);
		
		hitMagnitude.updateAnimations();
		nonLinearTrauma.updateAnimations();
		linearDecay.updateAnimations();
		maxShake.updateAnimations();
		physicsSpeed.updateAnimations();
		
		hitButton.update();
		
		// The runner's scene is the same physics object the constructor installed.
		LevelScene level = (LevelScene) context.scene;
		level.snapshot.nonLinearTrauma = nonLinearTrauma.value;
		level.snapshot.linearDecay = linearDecay.value;
		level.snapshot.maxShake = maxShake.value;
		
		
		// Each threshold is the midpoint between two neighbouring speeds, so the slider snaps to
		// the nearest of 0.25, 0.5, 1, 2 and 4; for example 1.4 is below 1.5 and becomes 1. Steps
		// queued are four times the speed, from 1 to 16.
		if (physicsSpeed.value < (0.25f + 0.5f) / 2)
		{
			physicsSpeed.value = 0.25f;
			context.addSteps(1);
		}
		else if (physicsSpeed.value < (0.5f + 1) / 2)
		{
			physicsSpeed.value = 0.5f;
			context.addSteps(2);
		}
		else if (physicsSpeed.value < (1f + 2) / 2)
		{
			physicsSpeed.value = 1;
			context.addSteps(4);
		}
		else if (physicsSpeed.value < (2f + 4) / 2)
		{
			physicsSpeed.value = 2;
			context.addSteps(8);
		}
		else
		{
			physicsSpeed.value = 4;
			context.addSteps(16);
		}
		
		context.run();
	}
	
	@Override
	public final void draw()
	{
		hitMagnitude.draw();
		nonLinearTrauma.draw();
		linearDecay.draw();
		maxShake.draw();
		physicsSpeed.draw();
		hitButton.draw();
		
		physics.snapshot.drawSprites(context.scene.getBatches(), context.scene.size());
	}
}
