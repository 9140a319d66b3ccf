/*
 * A menu screen that acts only on touch-down. Quit pops the state stack, Intro pushes
 * GameGlobals.game.helpScreen and Credits pushes GameGlobals.game.flashScreen. On its first update
 * the outro button is forced into the disabled state with the disabled label colour. After that,
 * update and draw pass through to the quit, credits, intro and outro buttons.
 */
package unnamed;

public final class MainMenu extends Screen {
    private Button startButton = new Button(100, 50, 200, 100, "Start");
    private Button quitButton = new Button(1600, 50, 200, 100, "Quit");
    private Button creditsButton = new Button(1150, 50, 300, 100, "Credits");
    private Button introButton = new Button(850, 50, 300, 100, "Intro");
    private Button outroButton = new Button(550, 50, 300, 100, "Outro");

    @Override
    public final void onShow() {
    }

    @Override
    public final void handleTouch(int eventType, int pointerId, float x, float y) {
        // Move and release events are ignored, so a button acts as soon as it is pressed.
        if (eventType == Event.TOUCH_DOWN) {
            if (quitButton.contains(x, y)) {
                // Popping removes this menu from the state stack and returns to whatever screen
                // lies below it.
                Globals2.state.pop();
            }

            outroButton.contains(x, y);

            if (introButton.contains(x, y)) {
                Globals2.state.push(GameGlobals.game.helpScreen);
            }

            if (creditsButton.contains(x, y)) {
                Globals2.state.push(GameGlobals.game.flashScreen);
            }

            startButton.contains(x, y);
        }
    }

    @Override
    public final void update() {
        // Disable the outro button and refresh its label colour
        if (!outroButton.disabled) {
            // Once disabled is set, the surrounding check fails, so this block runs only on the
            // first update.
            outroButton.pressed = false;
            outroButton.disabled = true;
            if (outroButton.disabled) {
                // disabled was set just above, so the label takes disabledColor's hue, saturation
                // and value.
                outroButton.label.color.setHsv(outroButton.disabledColor.h, outroButton.disabledColor.s, outroButton.disabledColor.value);
            } else if (outroButton.pressed) {
                outroButton.label.color.setHsv(outroButton.pressedColor.h, outroButton.pressedColor.s, outroButton.pressedColor.value);
            } else {
                outroButton.label.color.setHsv(outroButton.normalColor.h, outroButton.normalColor.s, outroButton.normalColor.value);
            }
        }
        quitButton.update();
        creditsButton.update();
        introButton.update();
        outroButton.update();
    }

    @Override
    public final void draw() {
        quitButton.draw();
        creditsButton.draw();
        introButton.draw();
        outroButton.draw();
    }
}
