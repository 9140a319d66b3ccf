/*
 * A GLSurfaceView set up for OpenGL ES 2 through ContextFactory and Rgb565ConfigChooser. It takes
 * its size from the supplied Measurer and opens a GameInputConnection for the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import javax.microedition.khronos.egl.EGL10;

public final class GameGLView extends GLSurfaceView {

    static int glVersion;
    static String logTag = "GL2JNIView";
    private Measurer measurer;

    public GameGLView(Context context, Measurer myMeasurer) {
        super(context);
        glVersion = 2;
        this.measurer = myMeasurer;
        setEGLContextFactory(new ContextFactory());
        // GLSurfaceView needs the config chooser set before a renderer is attached, so both EGL
        // hooks are set in the constructor.
        setEGLConfigChooser(new Rgb565ConfigChooser());
    }

    static boolean checkEglError(String prompt, EGL10 egl) {
        boolean noError = true;
        int error;
        // Several EGL errors can be pending at once. The loop logs each in hex until EGL_SUCCESS,
        // and any one of them makes the result false.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(logTag, String.format("%s: EGL error: 0x%x", prompt, error));
            noError = false;
        }
        return noError;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if (null != outAttrs) {
            // This flag keeps the soft keyboard from switching to its full-screen extract editor.
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }
        return new GameInputConnection(this);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Size size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(size.width, size.height);
    }

}
