/*
 * A menu of sixteen Buttons at fixed positions plus one AnimatedText label; a TOUCH_MOVE inside a
 * button pushes one of the screens held by GameGlobals.game onto Globals2.state, or pops the
 * current screen for Exit. update selects sprite layer 0 and updates every widget, and draw draws
 * every button and uploads the label. The label's initializer reads Globals2.font, so the font
 * must exist before construction, and GameGlobals.game must be assigned by BuildGameTask before
 * any button is touched, since handleTouch reads its fields at that moment.
 */
package unnamed;

// The main menu.
public final class MainMenuScreen extends Screen {
	/**
	 * Buttons take x, y, width and height in the same units handleTouch receives.
	 */
	private Button startButton = new Button(300.0f, 300.0f, 200.0f, 100.0f, "Start");
	private Button exitButton = new Button(100.0f, 50.0f, 200.0f, 100.0f, "Exit");
	private Button chainButton = new Button(600.0f, 50.0f, 200.0f, 100.0f, "Chain");
	private Button creditsButton = new Button(500.0f, 500.0f, 200.0f, 200.0f, "Credits");
	private Button twinkleButton = new Button(900.0f, 200.0f, 300.0f, 200.0f, "Twinkle");
	private Button bootButton = new Button(1500.0f, 200.0f, 400.0f, 400.0f, "Boot!");
	private Button blurButton = new Button(1500.0f, 600.0f, 200.0f, 200.0f, "Blur");
	private Button mapsButton = new Button(600.0f, 800.0f, 200.0f, 200.0f, "Maps");
	private Button planetButton = new Button(900.0f, 800.0f, 200.0f, 200.0f, "Planet");
	private Button vibrationButton = new Button(900.0f, 550.0f, 300.0f, 200.0f, "Vibration");
	private Button panButton = new Button(100.0f, 600.0f, 200.0f, 100.0f, "Pan");
	private Button warpButton = new Button(100.0f, 750.0f, 200.0f, 100.0f, "Warp");
	private Button sensorButton = new Button(100.0f, 450.0f, 200.0f, 100.0f, "Sensor");
	private Button shakeButton = new Button(100.0f, 875.0f, 200.0f, 100.0f, "Shake");
	private Button starsButton = new Button(1500.0f, 900.0f, 200.0f, 200.0f, "Stars");
	private Button tapButton = new Button(1200.0f, 550.0f, 200.0f, 200.0f, "Tap");
	/**
	 * Updated and drawn with the buttons, but never hit-tested in handleTouch.
	 */
	private AnimatedText debugButton = new AnimatedText("Debug Main menu", 650, 850, 120, Globals2.font, Font.WAVE, 0.02f, new ColorTween(1.0f));

	@Override
	public void onShow() {
		// Each showing sets a pale cyan clear colour (0.8, 1, 1) and renderer mode 2, 10, 3.
		Globals2.renderer.setClearColor(0.8f, 1.0f, 1.0f);
		Globals2.renderer.setMode(2, 10, 3);
	}
	
	@Override
	public void handleTouch(int type, int pointer, float x, float y) {
		// Only Event.TOUCH_MOVE reaches the buttons; every other event type ends here.
		if (type != Event.TOUCH_MOVE) {
			return;
		}
		
		// These are independent ifs, not else-ifs, so a touch inside two overlapping buttons calls
		// push for both, and the later call comes last.
		if (startButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.overlayScreen); }
		// Exit pops instead of pushing; because every check below still runs, a later match in the
		// same touch pushes a screen on top right after the pop.
		if (exitButton.contains(x, y)) {		Globals2.state.pop(); }
		if (chainButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.trailScreen); }
		if (twinkleButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.spinnerScreen); }
		if (starsButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.pauseScreen); }
		if (creditsButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.flashScreen); }
		// Boot! pushes hudScreen, the same screen BuildGameTask stores in Globals2.pendingScreen.
		if (bootButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.hudScreen); }
		if (blurButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.fadeScreen); }
		// Blur and Maps both push fadeScreen, so the two buttons lead to the same screen.
		if (mapsButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.fadeScreen); }
		if (planetButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.ringTuner); }
		if (vibrationButton.contains(x, y)) {	Globals2.state.push(GameGlobals.game.introScreen); }
		if (warpButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.panScene); }
		if (panButton.contains(x, y)) {			Globals2.state.push(GameGlobals.game.orientationMenu); }
		if (sensorButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.endScreen); }
		if (shakeButton.contains(x, y)) {		Globals2.state.push(GameGlobals.game.winScreen); }
		if (tapButton.contains(x, y)) {			Globals2.state.push(GameGlobals.game.scoreScreen); }
	}

	@Override
	public void update() {
		// Layer 0 is selected before any update, as in PlanetSelectScreen; GameScreen selects
		// layer 2 in draw instead.
		Globals2.sprites.select(0);
		startButton.update();
		exitButton.update();
		debugButton.update();
		chainButton.update();
		creditsButton.update();
		twinkleButton.update();
		bootButton.update();
		
		blurButton.update();
		mapsButton.update();
		planetButton.update();
		vibrationButton.update();
		panButton.update();	
		warpButton.update();	
		sensorButton.update();
		shakeButton.update();
		starsButton.update();
		tapButton.update();
	}
	@Override
	public void draw() {
		startButton.draw();
		exitButton.draw();
		creditsButton.draw();
		// The label goes through upload at this point in the order, while the buttons use draw.
		debugButton.upload();
		twinkleButton.draw();
		chainButton.draw();
		bootButton.draw();
		creditsButton.draw();
		blurButton.draw();
		mapsButton.draw();
		planetButton.draw();
		vibrationButton.draw();
		panButton.draw();	
		sensorButton.draw();
		warpButton.draw();
		shakeButton.draw();
		starsButton.draw();
		tapButton.draw();
	}
}
