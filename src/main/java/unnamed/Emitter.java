/*
 * Base for drawables that keep a centre position, size and spin and own two render frames, each
 * built by the subclass's createFrame and initFrame. drawNext renders into the current frame and
 * then flips to the other one, so consecutive calls alternate; draw renders the current frame
 * without flipping. contains and collides both measure from the centre.
 */
package unnamed;

public abstract class Emitter
{
	public int frameIndex;
	
	public float x;
	public float y;
	public float height;
	public float width;
	public float spin;
	
	public RenderBatch[] frames;
	
	public Emitter(float x, float y, float width, float height, float spin, int id)
	{
		this.x = x;
		this.y = y;
		this.height = height;
		this.width = width;
		this.spin = spin;
		
		this.frames = new RenderBatch[2];
		for (int i = 0; i < frames.length; i++)
		{
			// These overridable calls run inside the superclass constructor, before the subclass's
			// field initializers, so overrides must not rely on subclass fields.
			frames[i] = createFrame(id);
			initFrame(frames[i]);
		}
	}
	
	public abstract RenderBatch createFrame(int id);
	
	public abstract void update();
	
	public final void drawNext(float x, float y, float w, float h, float spin)
	{
		render(x, y, w, h, spin, frames[frameIndex]);
		frameIndex++;
		if (frameIndex >= 2) frameIndex = 0;
	}
	
	public abstract void render(float x, float y, float w, float h, float spin, RenderBatch frame);
	
	public abstract void initFrame(RenderBatch frame);
	
	public final boolean contains(float x, float y)
	{
		return !(this.x + width / 2 < x || this.x - width / 2 > x || this.y + height / 2 < y || this.y - height / 2 > y);
	}
	
	public final boolean collides(Emitter other, float padding)
	{
		// Example: widths 100 and 60 with padding 1 collide while the centres are less than 80
		// apart.
		return MathUtil.distance(this.x, this.y, other.x, other.y) < (this.width / 2 + other.width / 2) * padding;
	}
	
	public abstract Emitter copy();

	public void draw() 
	{
		render(x, y, width, height, spin, frames[frameIndex]);
	}
}
