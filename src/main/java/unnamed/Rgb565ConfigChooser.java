/*
 * Picks the first EGL config with 5, 6 and 5 bits of red, green and blue, no alpha and at least 16
 * depth bits. It searches the configs EGL returns for a spec of at least 4 bits per channel and
 * renderable type bit 4. If EGL returns none an IllegalArgumentException is thrown, and if none
 * has the exact sizes the result is null.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class Rgb565ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static int glesVersionBit = 4;
    private static int[] configSpec = {EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, glesVersionBit, // EGL14.EGL_OPENGL_ES2_BIT
            EGL10.EGL_NONE};
    private int[] attribValue = new int[1];
    private int redSize = 5;
    private int greenSize = 6;
    private int blueSize = 5;
    private int depthSize = 16;

    public Rgb565ConfigChooser() {
    }

    private int getAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        // attribValue is shared across calls. A failed query reads as 0, which fails the depth
        // test.
        return egl.eglGetConfigAttrib(display, config, attribute, attribValue) ? this.attribValue[0] : 0;
    }

    private EGLConfig findConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            if ((d >= depthSize) && (s >= 0)) {
                int r = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == 0)) {
                    // The list is walked in the order eglChooseConfig returned it, and the first
                    // fitting config wins.
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // This first call only counts the matches; the second call fills an array of that size.
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);
        int numConfigs = num_config[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);

        return findConfig(egl, display, configs);
    }
}
