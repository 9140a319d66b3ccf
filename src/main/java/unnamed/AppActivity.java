package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * Base of the launcher activity. Holds the host objects that the launcher builds in onCreate and
 * passes the activity's pause and resume on to the app and its GL view.
 */
public abstract class AppActivity extends Activity implements AndroidApp {
	protected FrameTimer frameTimer;
	protected GameViewHolder gameViewHolder;
	protected GameHost gameHost;
	protected AndroidAudio audio;
	protected AssetLoader assetLoader;
	protected Application app;
	protected Handler handler;
	protected boolean immersive;

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public void log(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}

	/**
	 * Finishes the activity on the UI thread. Any thread may call it.
	 */
	@Override
	public void exit() {
		handler.post(() -> finish());
	}

	/**
	 * Turns on sticky immersive mode for the GL view when asked to and the SDK has it.
	 */
	protected void initialize(boolean immersive) {
		if (immersive && Build.VERSION.SDK_INT >= 19) {
			gameViewHolder.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	@Override
	protected void onPause() {
		if (app != null) {
			app.onPause();
		}
		if (gameViewHolder != null) {
			gameViewHolder.view.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (gameViewHolder != null) {
			gameViewHolder.view.onResume();
		}
		if (app != null) {
			app.onResume();
		}
	}
}
