/*
 * Starts the game's Android activity. It sets the package that the preferences class is looked up
 * in and opens the preferences database. It then builds the game app over an SQL-backed store and
 * creates the view holder, host, audio and asset loader. These are published in Globals static
 * fields so other code can reach them without a reference to the activity. The view is then
 * installed full screen and centred, and the base class is initialised. With immersive mode on API
 * 19 or later, a visibility listener is also attached by reflection, and a failure there is only
 * logged.
 */
package ca.fendelix.engine;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import unnamed.AppActivity;
import unnamed.AndroidApp;
import unnamed.AssetLoader;
import unnamed.FrameTimer;
import unnamed.GameApp;
import unnamed.GameHost;
import unnamed.GameViewHolder;
import unnamed.Globals;
import unnamed.Globals2;
import unnamed.AndroidAudio;
import unnamed.LauncherConfig;
import unnamed.PreferencesDatabase;
import unnamed.SqlPreferencesStore;
import unnamed.ViewMeasurer;

public class AndroidLauncher extends AppActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The package name goes into Globals2 first. SavedPreferences reads it to build this
		// package's Game_Preferences, so it must be set before the database helper runs.
		String packageName = Globals2.loaderPackage = "ca.fendelix.gs";
		LauncherConfig config = new LauncherConfig();
		config.immersive = true;
		// Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN, and clearing 2048
		// removes FLAG_FORCE_NOT_FULLSCREEN; the same three calls are repeated after
		// super.onCreate.
		super.requestWindowFeature(1);
		super.getWindow().setFlags(1024, 1024);
		super.getWindow().clearFlags(2048);
		super.onCreate(savedInstanceState);
		// Opening the writable database runs PreferencesDatabase.onCreate or onUpgrade when
		// needed, and those build a SavedPreferences, so this depends on the package name set
		// above.
		SQLiteDatabase database = new PreferencesDatabase(this)
				.getWritableDatabase();
		GameApp gameApp = new GameApp(new SqlPreferencesStore(database),
				new Globals(), packageName);
		frameTimer = new FrameTimer();
		if (config.viewMeasurer == null) {
			gameViewHolder = new GameViewHolder(this, config,
					new ViewMeasurer());
		} else {
			gameViewHolder = new GameViewHolder(this, config,
					config.viewMeasurer);
		}
		gameHost = new GameHost(this, this, gameViewHolder.view, config);
		audio = new AndroidAudio(this, config);
		super.getFilesDir();
		assetLoader = new AssetLoader(this.getAssets(), this.getFilesDir()
				.getAbsolutePath());
		this.app = gameApp;
		this.handler = new Handler();
		immersive = config.immersive;
		new Globals(this);
		Globals.launcher = this;
		Globals.view = gameViewHolder;
		Globals.host = gameHost;
		Globals.audio = audio;
		Globals.assets = assetLoader;
		// Once content is shown the feature request throws, and the exception is only logged, so
		// start-up goes on.
		try {
			super.requestWindowFeature(1);
		} catch (Exception exception) {
			super.log("AndroidApplication",
					"Content already displayed, cannot request FEATURE_NO_TITLE",
					exception);
		}
		super.getWindow().setFlags(1024, 1024);
		super.getWindow().clearFlags(2048);
		View view = gameViewHolder.view;
		// -1 is MATCH_PARENT for both sides, and gravity 17 is Gravity.CENTER.
		FrameLayout.LayoutParams layoutParams0 = new FrameLayout.LayoutParams(
				-1, -1);
		layoutParams0.gravity = 17;
		this.setContentView(view, layoutParams0);
		super.initialize(immersive);
		if ((immersive) && (Build.VERSION.SDK_INT >= 19))
			try {
				Class<?> clazz = Class
						.forName("ca.fendelix.engine.gdx.backends.android.AndroidVisibilityListener");
				Object object = clazz.newInstance();
				Method method = clazz.getDeclaredMethod("createListener",
						AndroidApp.class);
				method.invoke(object, this);
			} catch (Exception exception) {
				super.log("AndroidApplication",
						"Failed to create AndroidVisibilityListener", exception);
			}
		int keyboard = this.getResources().getConfiguration().keyboard;
	}
}
