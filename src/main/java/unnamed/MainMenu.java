package unnamed;

/**
 * Title menu. Each button is tested separately rather than with else-if, so every button hit by a
 * press acts on that same press.
 */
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
    public final void onTouch(int eventType, int pointerId, float x, float y) {
        if (eventType == Event.PRESS) {
            if (quitButton.contains(x, y)) {
                Engine.screens.back();
            }

            outroButton.contains(x, y);

            if (introButton.contains(x, y)) {
                Engine.screens.push(GameGlobals.game.helpScreen);
            }

            if (creditsButton.contains(x, y)) {
                Engine.screens.push(GameGlobals.game.flashScreen);
            }

            startButton.contains(x, y);
        }
    }

    /**
     * On every update the outro button is first forced disabled, but only while it is still
     * enabled. After that, each shown button updates.
     */
    @Override
    public final void update() {
        // Disable the outro button and refresh its label colour
        if (!outroButton.disabled) {
            outroButton.pressed = false;
            outroButton.disabled = true;
            // disabled was set on the line above, so the disabled colour is always the one applied
            // here.
            if (outroButton.disabled) {
                outroButton.label.color.set(outroButton.disabledColor.red, outroButton.disabledColor.green, outroButton.disabledColor.blue);
            } else if (outroButton.pressed) {
                outroButton.label.color.set(outroButton.pressedColor.red, outroButton.pressedColor.green, outroButton.pressedColor.blue);
            } else {
                outroButton.label.color.set(outroButton.normalColor.red, outroButton.normalColor.green, outroButton.normalColor.blue);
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
