/*
 * Builds the GL view's EGL context for the client version in GameGLView.glVersion, checking EGL
 * errors before and after creation, and destroys it when the view asks.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates the GL view's EGL context for the client version in GameGLView.glVersion.
 */
final class ContextFactory implements GLSurfaceView.EGLContextFactory {
	/**
	 * EGL attribute key that selects the GLES client version.
	 */
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	@Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
		GameGLView.checkEglError("Before eglCreateContext", egl);
		// Key/value pairs ended by EGL_NONE. EGL_NO_CONTEXT below means the new context shares
		// objects with no other context.
		int[] attribList = {EGL_CONTEXT_CLIENT_VERSION, GameGLView.glVersion, EGL10.EGL_NONE};
		EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
		GameGLView.checkEglError("After eglCreateContext", egl);
		return context;
	}

	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}
