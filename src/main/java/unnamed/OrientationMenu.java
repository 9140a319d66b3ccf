/*
 * Shows three sliders, ranged -1000 to 1000, that track the host's azimuth, roll and pitch on
 * every update. Touch input is ignored.
 */
package unnamed;

public final class OrientationMenu extends Screen {
    private ValueSlider azimuthSlider = new ValueSlider(850, 950, 1000, "Azimuth", -1000, 42, 1000);
    private ValueSlider rollSlider = new ValueSlider(850, 800, 1000, "Roll", -1000, 666, 1000);
    private ValueSlider pitchSlider = new ValueSlider(850, 650, 1000, "Pitch", -1000, 69, 1000);

    @Override
    public final void handleTouch(int eventType, int pointerId, float x, float y) {
    }

    @Override
    public final void update() {
        // Moves the shared SignalLevels clock on by one tick each frame.
        SignalLevels.advance(1);

        // The constructor defaults 42, 666 and 69 are replaced by live readings on the first
        // update.
        azimuthSlider.setValueChecked(Globals.host.getAzimuth());
        rollSlider.setValueChecked(Globals.host.getRoll());
        pitchSlider.setValueChecked(Globals.host.getPitch());

        azimuthSlider.updateAnimations();
        rollSlider.updateAnimations();
        pitchSlider.updateAnimations();
    }

    @Override
    public final void draw() {
        azimuthSlider.draw();
        rollSlider.draw();
        pitchSlider.draw();
    }
}
