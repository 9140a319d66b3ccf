/*
 * Drives start-up loading. The constructor fills a TaskQueue with twenty-three runnables in a
 * fixed order. Each update call drains part of the queue under a time budget, so loading is spread
 * over many frames. Tasks built with this loader, such as the renderer, screen and game-building
 * tasks, can reach its public fields. handleMessage waits for LOADED, copies the loaded
 * Game_Preferences into GameGlobals, and then asks to be removed.
 */
package ca.fendelix.gs;

import java.util.concurrent.Future;

import unnamed.BlurSettingsScreen;
import unnamed.BlobGrid;
import unnamed.ColorPickerScreen;
import unnamed.CreditsScreen;
import unnamed.Globals2;
import unnamed.EventType;
import unnamed.FadeTransitionScreen;
import unnamed.GameGlobals;
import unnamed.GameScreen;
import unnamed.LoadGalaxy0Task;
import unnamed.LoadGalaxy1Task;
import unnamed.LoadGalaxy2Task;
import unnamed.LoadGalaxy3Task;
import unnamed.LoadGalaxy4Task;
import unnamed.LoadConstellationTask;
import unnamed.LoadMoonTask;
import unnamed.LoadPlanet0Task;
import unnamed.LoadPlanet1Task;
import unnamed.LoadPlanet2Task;
import unnamed.LoadPlanet3Task;
import unnamed.LoadSoundsTask;
import unnamed.LoadSunTask;
import unnamed.LoadTitleTask;
import unnamed.LoadUiTask;
import unnamed.LoadVortexTask;
import unnamed.MessageHandler;
import unnamed.IntroScreen;
import unnamed.OptionsMenu;
import unnamed.OrientationMenu;
import unnamed.PanScene;
import unnamed.ParameterScreen;
import unnamed.PlanetSelectScreen;
import unnamed.ResultCode;
import unnamed.RingTuner;
import unnamed.ShaderLoadTask;
import unnamed.ShakeTest;
import unnamed.SidechainEffect;
import unnamed.TaskQueue;
import unnamed.TwinkleEffect;
import unnamed.Updatable;
import unnamed.VibrationEffect;
import unnamed.WarpEffect;
import unnamed.WinScreen;
import unnamed.BuildGameTask;
import unnamed.CreateControllersTask;
import unnamed.CreateDemoSceneTask;
import unnamed.CreateRenderersTask;
import unnamed.CreateScreensTask;
import unnamed.CreateSystemsTask;
import unnamed.ResumeGameTask;

/**
 * Acts both as a message handler, with handler pointing at itself, and as a per-frame updatable
 * whose update advances loading.
 */
public final class Game_Loader implements MessageHandler, Updatable {
	public CreditsScreen assets;
	public BlurSettingsScreen world;
	public TwinkleEffect audio;
	public WarpEffect sound;
	public OrientationMenu textures;
	public ShakeTest fonts;
	public RingTuner input;
	public SidechainEffect renderer;
	public IntroScreen camera;
	public PlanetSelectScreen level;
	public PanScene network;
	public OptionsMenu player;
	public VibrationEffect physics;
	public BlobGrid ui;
	private TaskQueue taskQueue;
	public ColorPickerScreen config;
	public String blurMixSource;
	public String blurPassSource;
	public GameScreen scene;
	public FadeTransitionScreen store;
	public ParameterScreen timer;
	public String colorSplitSource;
	public WinScreen profile;
	public Future loadFuture;
	/**
	 * Created along with the instance but never enqueued here, so it runs only if something
	 * reaches it through this field.
	 */
	public final Runnable shaderLoadTask = new ShaderLoadTask(this);
	public MessageHandler handler;

	private Runnable loadAssetsTask;
	private Runnable initAudioTask;
	private Runnable initInputTask;
	private Runnable initFontsTask;
	private Runnable initShadersTask;
	private Runnable initTexturesTask;
	private Runnable initMusicTask;
	private Runnable initSoundTask;
	private Runnable initMapTask;
	private Runnable initUiTask;
	private Runnable initSaveTask;
	private Runnable initNetTask;
	private Runnable initLevelTask;
	private Runnable initPlayersTask;
	private Runnable initEnemiesTask;
	private Runnable initItemsTask;
	private Runnable startTask;
	private Runnable createScreensTask;
	private Runnable pauseTask;
	private Runnable stopTask;
	private Runnable disposeTask;
	private Runnable reloadTask;
	private Runnable finishTask;

	/**
	 * Enqueues the twenty-three tasks first-in first-out, and that order is the run order. The
	 * resume task comes first and renderer creation third. The sun, galaxy, planet, moon, vortex,
	 * title, UI, constellation and sound loads follow. Screens, systems, demo scene and
	 * controllers come next, and the game build comes last. Moving an entry changes what exists
	 * when the later tasks run.
	 */
	public Game_Loader() {
		this.handler = this;
		this.taskQueue = new TaskQueue();
		this.loadAssetsTask = new ResumeGameTask(this);
		this.taskQueue.enqueue(this.loadAssetsTask);
		this.initAudioTask = new LoadSunTask();
		this.taskQueue.enqueue(this.initAudioTask);
		this.startTask = new CreateRenderersTask(this);
		this.taskQueue.enqueue(this.startTask);
		this.initInputTask = new LoadGalaxy0Task();
		this.taskQueue.enqueue(this.initInputTask);
		this.initFontsTask = new LoadGalaxy1Task();
		this.taskQueue.enqueue(this.initFontsTask);
		this.initShadersTask = new LoadGalaxy2Task();
		this.taskQueue.enqueue(this.initShadersTask);
		this.initTexturesTask = new LoadGalaxy3Task();
		this.taskQueue.enqueue(this.initTexturesTask);
		this.initMusicTask = new LoadGalaxy4Task();
		this.taskQueue.enqueue(this.initMusicTask);
		this.initMapTask = new LoadPlanet0Task();
		this.taskQueue.enqueue(this.initMapTask);
		this.initUiTask = new LoadPlanet1Task();
		this.taskQueue.enqueue(this.initUiTask);
		this.initSaveTask = new LoadPlanet2Task();
		this.taskQueue.enqueue(this.initSaveTask);
		this.initNetTask = new LoadPlanet3Task();
		this.taskQueue.enqueue(this.initNetTask);
		this.initLevelTask = new LoadMoonTask();
		this.taskQueue.enqueue(this.initLevelTask);
		this.initPlayersTask = new LoadVortexTask();
		this.taskQueue.enqueue(this.initPlayersTask);
		this.initSoundTask = new LoadTitleTask();
		this.taskQueue.enqueue(this.initSoundTask);
		this.initItemsTask = new LoadUiTask();
		this.taskQueue.enqueue(this.initItemsTask);
		this.initEnemiesTask = new LoadConstellationTask();
		this.taskQueue.enqueue(this.initEnemiesTask);
		this.finishTask = new LoadSoundsTask();
		this.taskQueue.enqueue(this.finishTask);
		this.createScreensTask = new CreateScreensTask(this);
		this.taskQueue.enqueue(this.createScreensTask);
		this.pauseTask = new CreateSystemsTask(this);
		this.taskQueue.enqueue(this.pauseTask);
		this.stopTask = new CreateDemoSceneTask(this);
		this.taskQueue.enqueue(this.stopTask);
		this.disposeTask = new CreateControllersTask(this);
		this.taskQueue.enqueue(this.disposeTask);
		this.reloadTask = new BuildGameTask(this);
		this.taskQueue.enqueue(this.reloadTask);
		// drain throws an Error while ready is false, so this line has to stay after the final
		// enqueue.
		this.taskQueue.ready = true;
	}

	/**
	 * Returns OK for every message except LOADED. For LOADED, the instance inside
	 * Globals2.savedPreferences is cast to Game_Preferences and stored in GameGlobals.preferences.
	 * The cast holds because SavedPreferences builds that instance from this package's name.
	 */
	@Override
	public final int handleMessage(int messageId, Object payload) {
		int returnCode = ResultCode.OK;
		if (messageId == EventType.LOADED) {
			// REMOVE makes Broadcaster drop this handler after its loop, so a later LOADED dispatch
			// no longer reaches it.
			returnCode = ResultCode.REMOVE;
			Game_Preferences preferences = (Game_Preferences) Globals2.savedPreferences.instance;
			GameGlobals.preferences = preferences;
		}
		return returnCode;
	}

	/**
	 * Each call runs at least one task, then keeps going while tasks remain and the 12 ms budget
	 * is not spent. For example, with 5 ms tasks the first ends at 5 and the second at 10, both
	 * under 12, and the third ends at 15, so three tasks run per frame.
	 */
	@Override
	public final void update() {
		taskQueue.drain();
	}
}
