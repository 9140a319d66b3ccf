package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the GL view and is its renderer: the GL thread creates the GL wrapper, learns the surface
 * size and runs one app update per frame here. The gl and config arguments are never used.
 */
public final class GameViewHolder implements GameView, GLSurfaceView.Renderer {
	public final GameGLView view;
	private final AppActivity activity;
	private int width;
	private int height;

	public GameViewHolder(AppActivity activity, LauncherConfig config, Measurer measurer) {
		this.activity = activity;
		Globals2.scale = activity.getResources().getDisplayMetrics().density;
		this.view = new GameGLView(activity, measurer);
		// GameApp sets up its GL objects on the first frame only, so the context must outlive a pause.
		this.view.setPreserveEGLContextOnPause(true);
		this.view.setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		TextureCache textureCache = new TextureCache();
		Globals.textureCache = textureCache;
		Globals.fontCache = textureCache;
		activity.app.boostPriority();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		activity.app.update();
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getPhysicalWidth() {
		return width;
	}

	@Override
	public int getPhysicalHeight() {
		return height;
	}
}
