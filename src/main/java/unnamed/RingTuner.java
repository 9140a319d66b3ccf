/*
 * Tunes a single SpinningRing by hand. onShow builds a 400 by 400 stationary ring at the screen
 * centre. Touch moves drag the speed and glow sliders, and each update copies their values onto
 * the ring before advancing it. ring stays null until onShow runs, so update or draw must not be
 * called before it.
 */
package unnamed;

public final class RingTuner extends Screen {
    private SpinningRing ring;
    private ValueSlider speedSlider = new ValueSlider(850, 200, 1000, "Speed", -0.05f, 0.0f, 0.05f);
    private ValueSlider glowSlider = new ValueSlider(850, 800, 1000, "Glow intensity", 0.0f, 0.0f, 1.0f);

    @Override
    public final void onShow() {
        ring = new SpinningRing(850, 500, 400, 400, 0, 0, 0, 0, GameGlobals.tileSetB[0], GameGlobals.tileSetB[1]);
    }

    @Override
    public final void handleTouch(int eventType, int pointerId, float x, float y) {
        // Both sliders get every move event, so each slider decides for itself whether the touch
        // point concerns it.
        if (eventType == Event.TOUCH_MOVE) {
            glowSlider.handleDrag(x, y);
            speedSlider.handleDrag(x, y);
        }
    }

    @Override
    public final void update() {
        // Overwritten every frame, so the ring's own 0.0125 step and clamp always start from the
        // slider value.
        ring.glowPhase = glowSlider.value;
        // SpinningRing.update adds glowSpeed to spin, so this slider sets the turn per update,
        // from -0.05 to 0.05.
        ring.glowSpeed = speedSlider.value;
        ring.update();
    }

    @Override
    public final void draw() {
        ring.drawNext(ring.x, ring.y, ring.width, ring.height, ring.spin);
        speedSlider.draw();
        glowSlider.draw();
    }
}
