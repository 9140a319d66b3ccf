/*
 * Shows a full-screen blur quad whose blur amount is set by a slider. Touch moves drive the
 * slider, and update copies the slider value into quad.blurAmount. draw renders the slider, then
 * the quad at its own position, size and spin. onShow builds the quad, so it must run before
 * update or draw.
 */
package unnamed;

public final class BlurSettingsScreen extends Screen {

    private ScreenQuad quad;
    private ValueSlider blurSlider = new ValueSlider(850.0f, 800.0f, 1000.0f, "Blur progress", 0.0f, 1.0f, 1.0f);
    private Texture back, front;

    public BlurSettingsScreen(final Texture front, final Texture back)
    {
        this.front = front;
        this.back = back;
    }

    @Override
    public final void onShow() {
        this.back = GameGlobals.levelTexture;
        this.front = GameGlobals.borderTexture;

        // The textures are reassigned on every onShow, overriding the constructor arguments.
        this.quad = new ScreenQuad(this.front, this.back, -5);
    }

    @Override
    public final void handleTouch(final int type, final int pointer, final float x, final float y) {
        if (type == Event.TOUCH_MOVE) this.blurSlider.handleDrag(x, y);
    }

    @Override
    public final void update() {
        this.quad.blurAmount = this.blurSlider.value;
    }

    @Override
    public final void draw() {

        blurSlider.draw();
        this.quad.drawNext(this.quad.x, this.quad.y, this.quad.width, this.quad.height, this.quad.spin);
    }
}
