/*
 * Blends the border texture into the level texture through the blur quad, then hands over to the
 * next screen. Once the amount nears 1, it clears the renderer to black and resets the view a
 * single time. After the camera alpha passes 0.99, it inserts either the overlay scene for level
 * or, for level 5, the flash screen below the top screen.
 */
package unnamed;

public final class FadeTransitionScreen extends Screen {

    /**
     * Set by the caller before showing; it picks the screen that follows.
     */
    int level;
    private float timer = 0.0f;
    private ScreenQuad quad;
    private boolean started = false;

    FadeTransitionScreen(final Texture primary, final Texture fallback)
    {
        quad = new ScreenQuad(primary, fallback, 10);
    }

    @Override
    public final void onShow() {
        final Palette p = Globals2.palette;
        final SavedPreferences prefs = Globals2.savedPreferences;
        p.reset();
        // Replaces the quad built in the constructor, so the constructor's textures are never
        // drawn after onShow.
        this.quad = new ScreenQuad(GameGlobals.borderTexture , GameGlobals.levelTexture, 10);
        this.timer = 0.0f;
        this.started = false;

    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void update() {

        this.timer += 0.01f;
        // blurAmount receives the timer before clamping, so about 99 calls bring it to 0.99.
        this.quad.blurAmount = this.timer;
        if (this.timer > 1.0f) this.timer = 1.0f;
        if (this.timer >= 0.99f && !this.started)
        {
            Globals2.renderer.setClearColor(0.0f, 0.0f, 0.0f);
            Globals2.renderer.resetView(20);
            this.started = true;
        }else if (this.started && Globals2.renderer.camera.alpha > 0.99f)
        {
            // Level 5 leads to credits. Any other level indexes LevelData.levels.
            if (this.level != 5) {
                GameGlobals.game.overlayScreen.setScene(LevelData.levels[this.level]);
                Globals2.state.insertBelowTop(GameGlobals.game.overlayScreen);
            }
            else Globals2.state.insertBelowTop(GameGlobals.game.flashScreen);
        }
    }

    @Override
    public final void draw() {
        this.quad.drawNext(850.0f,500.0f,1700.0f,1000.0f, 0.0f);
    }
}
