/*
 * Picks an EGL configuration for a GLSurfaceView, steered by a requested red, green, blue and
 * depth size. chooseConfig asks EGL for every config meeting a fixed minimum spec, and
 * findBestConfig then scans them through getAttrib, which reuses one shared one-element array. A
 * config with exactly the requested colour sizes, no alpha and enough depth wins. Otherwise the
 * first RGB565 config seen is used, and null comes back when neither turns up.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class FlexibleConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private int[] attribValue = new int[1];
    private int redSize;
    private int greenSize;
    private int blueSize;
    private int depthSize;
    private int[] configSpec;

    public FlexibleConfigChooser(int r, int g, int b, int d) {
        redSize = r;
        greenSize = g;
        blueSize = b;
        depthSize = d;
        // The spec asks for at least 4 bits per colour channel, whatever sizes were passed in; r,
        // g, b and d only steer the later choice among the returned configs.
        configSpec = new int[] {EGL10.EGL_RED_SIZE, 4,
                                                 EGL10.EGL_GREEN_SIZE, 4,
                                                 EGL10.EGL_BLUE_SIZE, 4,
                                                 EGL10.EGL_RENDERABLE_TYPE, 4,  // EGL14.EGL_OPENGL_ES2_BIT
                                                 EGL10.EGL_NONE};
    }

    private int getAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        // A failed query reads as 0, so a config whose depth cannot be read is skipped unless
        // depthSize is 0 or less.
        return egl.eglGetConfigAttrib(display, config, attribute, attribValue) ? this.attribValue[0] : 0;
    }

    private EGLConfig findBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        EGLConfig theConfig = null, matchingConfig = null;

        for (EGLConfig config : configs) {
            int d = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            // Configs with less depth than requested are never picked, not even as the RGB565
            // fallback.
            if ((d < depthSize) || (s < 0)) {
                continue;
            }
            int r = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
            int g = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
            int b = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
            int a = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
            // Only the first RGB565 config with enough depth is remembered.
            if ((theConfig == null) && (r == 5) && (g == 6) && (b == 5) && (a == 0)) {
                // Look for the RGB565 configuration
                theConfig = config;
            }
            if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == 0)) {
                // Look for the requested configuration
                matchingConfig = config;
                // The first exact match ends the scan.
                break;
            }
            int sbuffs = getAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS);
            int samples = getAttrib(egl, display, config, EGL10.EGL_SAMPLES);
            if ((matchingConfig == null) && (sbuffs == 1) && (samples >= 0) && (r == redSize) &&
                                   (g == greenSize) && (b == blueSize) && (a == 0)) {
                // Look for the requested configuration with multisampling
                matchingConfig = config;
            }
            // EGL_COVERAGE_BUFFERS_NV and EGL_COVERAGE_SAMPLES_NV
            int covBuffs = getAttrib(egl, display, config, 0x30E0);
            int coverageSamples = getAttrib(egl, display, config, 0x30E1);
            if ((matchingConfig == null) && (covBuffs == 1) && (coverageSamples >= 0) &&
                (r == redSize) && (g == greenSize) && (b == blueSize) && (a == 0)) {
                // Look for the requested configuration with coverage sampling
                matchingConfig = config;
            }
        }
        // With no exact match the RGB565 fallback is returned, and if there was none of those
        // either, the result is null.
        if (matchingConfig == null) {
            if (theConfig != null) {
                matchingConfig = theConfig;
            }
        }
        return matchingConfig;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // This first call passes no array and only counts the matches into num_config; the second
        // call fills an array of that size.
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);
        int numConfigs = num_config[0];
        // Zero matches throws here, rather than returning a null config.
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);
        return findBestConfig(egl, display, configs);
    }
}
