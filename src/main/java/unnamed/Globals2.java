/*
 * Process-wide static registry of shader sources, broadcasters, job queues, GL programs, the
 * screen stack, renderer, preferences, font, music and other shared objects, which other classes
 * assign and read. Static initializers run in textual order. The first use of this class therefore
 * creates the random source, several HSV colours and both queues, and initializes Easing.
 */
package unnamed;

import java.nio.ShortBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class Globals2
{
    public static RandomSource random = new RandomSource();

    /**
     * None of these instances is stored; constructing them forces HsvColor's class to be
     * initialized at this point.
     */
    static
    {
        new RandomSource();
        new HsvColor(0, 1, 1);
        new HsvColor(0.75f, 1, 1);
        new HsvColor(0, 0, 1);
        new HsvColor(0, 0, 0);
        new HsvColor(0.5f, 0, 0.49f);
        new HsvColor(0.8f, 1, 1);
    }

    public static FutureQueue futureQueue = new FutureQueue();
    public static GlJobQueue glJobs = new GlJobQueue();

    static
    {
        // Only read so that Easing gets initialized here
        Easing easing = Easing.DEFAULT;
    }

    public static String vertexShader;
    public static String tintedVertexShader;
    public static String textFragmentShader;
    public static String texturedFragmentShader;
    public static String tintedFragmentShader;
    public static String coverFragmentShader;
    public static String shakeFragmentShader;
    public static String uniformColorFragmentShader;
    public static String shaderSource9;
    /**
     * ParameterScreen registers itself on messageBroadcaster and sends its colour request through
     * eventBroadcaster.
     */
    public static Broadcaster updateBroadcaster = new Broadcaster();
    public static Broadcaster renderBroadcaster = new Broadcaster();
    public static Broadcaster messageBroadcaster = new Broadcaster();
    public static Broadcaster eventBroadcaster = new Broadcaster();
    public static Broadcaster resultBroadcaster = new Broadcaster();

    static String[] fontLines;

    /**
     * GameLoaderStarter fills this through reflection and then sets it as the screen stack's
     * listener.
     */
    public static Updatable loader;

    public static Screen pendingScreen;

    public static boolean ready = false;
    public static boolean logoFinished = false;
    public static String loaderPackage;

    /**
     * Stays 0 until it is assigned; ParameterScreen multiplies its mesh size by it, so a mesh
     * built before then has zero size.
     */
    public static float scale = 0;
    public static ShortBuffer indexBuffer;
    public static int frameNumber;
    public static SavedPreferences savedPreferences;
    public static ScreenStack state;
    public static PreferencesStore preferencesStore;
    public static FrameRenderer renderer;
    public static ThreadPoolExecutor executor;
    public static BitmapFont font;
    public static Texture texture;
    public static TextProgram textProgram;

    /**
     * GameInitializer assigns this when it runs.
     */
    public static UniformColorProgram uniformColorProgram;
    public static BoxShaderProgram boxShader;
    public static TexturedProgram texturedProgram;
    public static TintedTexturedProgram tintedTexturedProgram;
    public static ShakeShaderProgram shakeShader;

    public static Sprites sprites;

    public static MusicMixer music;
    public static Palette palette;

    public static Globals globals;
}
