/*
 * Options screen with a backdrop sprite cut from the 0.25 to 0.75 region of tileSetA[4], plus
 * back, reset and confirm sprites. onShow sets the renderer mode. A touch-down on reset writes
 * saveCount = -1 into the shared Game_Preferences, saves it and pops the screen. A touch-down on
 * back only pops.
 */
package unnamed;

import ca.fendelix.gs.Game_Preferences;

public final class OptionsMenu extends Screen {
    private TexturedSprite backdrop = new TexturedSprite(850, 500, 1700, 1000, 0, GameGlobals.tileSetA[4].textureId, 0.25f, 0.25f, 0.75f, 0.75f, 10);
    private TexturedSprite backButton = new TexturedSprite(850 - 650, 50, 400, 64, GameGlobals.tileE.textureId, 99999);
    private TexturedSprite resetButton = new TexturedSprite(850, 400, 523.2f, 73.200005f, GameGlobals.tileF.textureId, 10012);
    private TexturedSprite confirmButton = new TexturedSprite(850, 700, 400, 67, GameGlobals.tileH.textureId, 10013);

    @Override
    public final void onShow() {
        Globals2.renderer.setMode(0, 20, 0);
    }

    @Override
    public final void handleTouch(int eventType, int pointerId, float x, float y) {
        if (eventType == Event.TOUCH_DOWN) {
            if (resetButton.contains(x, y)) {
                // The cast requires savedPreferences.instance to be a Game_Preferences; anything
                // else throws ClassCastException here.
                Game_Preferences preferences = (Game_Preferences) Globals2.savedPreferences.instance;
                preferences.saveCount = -1;
                // The save is written before the pop, so the change is stored whether or not the
                // next screen reads it.
                preferences.data.save();
                Globals2.state.pop();
            }

            if (backButton.contains(x, y)) {
                Globals2.state.pop();
            }
        }
    }

    @Override
    public final void update() {
        resetButton.update();
        backButton.update();
        backdrop.update();
        confirmButton.update();
    }

    @Override
    public final void draw() {
        resetButton.draw();
        backButton.draw();
        backdrop.draw();
        confirmButton.draw();
    }
}
