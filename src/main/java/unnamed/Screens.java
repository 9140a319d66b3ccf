/*
 * Holds one instance of each screen in final fields so other code can reach them; MainMenu, for
 * example, pushes helpScreen and flashScreen through GameGlobals.game. Several field names differ
 * from their types (helpScreen holds an IntroScreen, flashScreen a CreditsScreen), so go by the
 * type when choosing which field to use.
 */
package unnamed;

public final class Screens {
    public final PanScene panScene;
    public final OptionsMenu optionsMenu;
    public final WarpEffect creditsScreen;
    public final PlanetSelectScreen hudScreen;
    public final OrientationMenu orientationMenu;
    public final VibrationEffect introScreen;
    public final ColorPickerScreen basePanel;
    public final GameScreen overlayScreen;
    public final SidechainEffect trailScreen;
    public final TwinkleEffect spinnerScreen;
    public final CreditsScreen flashScreen;
    public final RingTuner ringTuner;
    public final ShakeTest endScreen;
    public final BlurSettingsScreen fadeScreen;
    public final IntroScreen helpScreen;
    public final BlobGrid pauseScreen;
    public final ParameterScreen winScreen;
    public final FadeTransitionScreen loseScreen;
    public final WinScreen scoreScreen;

    /**
     * Package-private, and the parameter order differs from the field order. Every parameter has a
     * distinct type, so arguments given in the wrong order fail to compile rather than landing in
     * the wrong fields.
     */
    Screens(PanScene panScene, WarpEffect creditsScreen, OrientationMenu orientationMenu, VibrationEffect introScreen, GameScreen overlayScreen, ColorPickerScreen basePanel, TwinkleEffect spinnerScreen, ShakeTest endScreen, IntroScreen helpScreen, SidechainEffect trailScreen, RingTuner ringTuner, BlurSettingsScreen fadeScreen, CreditsScreen flashScreen, PlanetSelectScreen hudScreen, OptionsMenu optionsMenu, BlobGrid pauseScreen, ParameterScreen winScreen, FadeTransitionScreen loseScreen, WinScreen scoreScreen) {
        this.panScene = panScene;
        this.optionsMenu = optionsMenu;
        this.creditsScreen = creditsScreen;
        this.hudScreen = hudScreen;
        this.orientationMenu = orientationMenu;
        this.introScreen = introScreen;
        this.basePanel = basePanel;
        this.overlayScreen = overlayScreen;
        this.trailScreen = trailScreen;
        this.spinnerScreen = spinnerScreen;
        this.flashScreen = flashScreen;
        this.ringTuner = ringTuner;
        this.endScreen = endScreen;
        this.fadeScreen = fadeScreen;
        this.helpScreen = helpScreen;
        this.pauseScreen = pauseScreen;
        this.winScreen = winScreen;
        this.loseScreen = loseScreen;
        this.scoreScreen = scoreScreen;
    }
}
