/*
 * Each update rebuilds a sprite's texture region from a central 0.25–0.75 window and then updates
 * the sprite. On each axis one edge is pushed by 4 × edge amount × warp, and the sign of the warp
 * chooses which edge moves.
 */
package unnamed;

public final class WarpEffect extends Screen
{
	private ValueSlider edgeAmount = new ValueSlider(850, 800, 1000, "Edge amount to warp", 0, 0.125f, 0.25f);
	private ValueSlider xWarp = new ValueSlider(850, 650, 1000, "X warp", -0.25f, 0, 0.25f);
	private ValueSlider yWarp = new ValueSlider(850, 500, 1000, "Y warp", -0.25f, 0, 0.25f);
	
	private TexturedSprite warpMesh;
	
	public WarpEffect(Texture texture)
	{
		warpMesh = new TexturedSprite(850, 500, 1700, 1000, 0, texture.textureId, 0.25f, 0.25f, 0.75f, 0.75f, 10);
	}
	
	@Override
	public final void handleTouch(int action, int index, float x, float y)
	{
		if (action == Event.TOUCH_MOVE)
		{
			edgeAmount.handleDrag(x, y);
			xWarp.handleDrag(x, y);
			yWarp.handleDrag(x, y);
		}
	}
	
	@Override
	public final void update()
	{
		Globals2.music.requestTrack(1);
		
		edgeAmount.updateAnimations();
		xWarp.updateAnimations();
		yWarp.updateAnimations();
		
		float xMin = 0.25f;
		float yMin = 0.25f;
		float xMax = 0.75f;
		float yMax = 0.75f;
		
		float amount = 4 * edgeAmount.value;
		
		// A positive warp raises the max edge and a negative warp lowers the min edge, so either
		// sign widens the region. With edge amount 0.25 and an X warp of -0.25, the amount is 1
		// and xMin falls from 0.25 to 0.
		if (xWarp.value > 0)
			xMax += amount * xWarp.value;
		else
			xMin += amount * xWarp.value;
		
		if (yWarp.value > 0)
			yMax += amount * yWarp.value;
		else
			yMin += amount * yWarp.value;
		
		// The region is reset from the fixed window on every update, so warps never accumulate.
		this.warpMesh.setTextureRegion(xMin, yMin, xMax, yMax);
		
		warpMesh.update();
	}
	
	@Override
	public final void draw()
	{
		edgeAmount.draw();
		xWarp.draw();
		yWarp.draw();
		
		warpMesh.drawNext(warpMesh.x, warpMesh.y, warpMesh.width, warpMesh.height, 0);
	}
}
