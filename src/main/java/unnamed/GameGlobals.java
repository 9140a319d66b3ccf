/*
 * Holds the static textures, shader programs, asset handles, preferences and screens that the
 * screens and render tasks share.
 */
package unnamed;

import ca.fendelix.gs.Game_Preferences;

public final class GameGlobals
{
    public static AssetHandle        bufferA;
    public static AssetHandle        bufferB;

    public static Screens            game;

    public static Texture               levelTexture;
    public static Texture               borderTexture;

    public static BlurMixProgram     blurMixProgram;
    public static BlurPassProgram    blurPassProgram;

    public static Texture               tileA;
    public static Texture               tileB;
    public static Texture               tileC;
    public static Texture               tileD;
    public static Texture               tileE;
    public static Texture               tileF;
    public static Texture               tileG;
    public static Texture               tileH;
    public static Texture               tileI;
    public static Texture               cloudA;
    public static Texture               cloudB;
    public static Texture               cloudC;
    public static Texture[]             tileSetA;
    public static Texture[]             tileSetB;
    public static Texture[]             tileSetC;
    public static Texture[]             tileSetD;
    public static Texture[]             tileSetE;

    public static Game_Preferences   preferences;

    public static ColorSplitProgram  colorSplitProgram;

    public static AssetHandle bufferC;
    public static AssetHandle bufferD;

    /**
     * Must stay 8, because BufferFilterTask samples 8x8 blocks and divides the physical size by
     * this value when uploading.
     */
    static int blurRadius = 8;

    /**
     * Static blocks and field declarations run in text order, and postRunnable's declaration has
     * no initializer, so the task set here stays. LevelScene.flush posts it to start the capture
     * and blur chain.
     */
    static
    {
        postRunnable = new FrameRenderTask();
    }

    static Runnable postRunnable;
}
