package unnamed;

import ca.fendelix.gs.Game_Preferences;

public final class GameGlobals
{
    public static AssetHandle        bufferA;
    public static AssetHandle        bufferB;

    public static Screens            game;

    public static Palette2              levelTexture;
    public static Palette2              borderTexture;

    public static BlurMixProgram     blurMixProgram;
    public static BlurPassProgram    blurPassProgram;

    public static Palette2              tileA;
    public static Palette2              tileB;
    public static Palette2              tileC;
    public static Palette2              tileD;
    public static Palette2              tileE;
    public static Palette2              tileF;
    public static Palette2              tileG;
    public static Palette2              tileH;
    public static Palette2              tileI;
    public static Palette2              cloudA;
    public static Palette2              cloudB;
    public static Palette2              cloudC;
    public static Palette2[]            tileSetA;
    public static Palette2[]            tileSetB;
    public static Palette2[]            tileSetC;
    public static Palette2[]            tileSetD;
    public static Palette2[]            tileSetE;

    public static Game_Preferences   preferences;

    public static ColorSplitProgram  colorSplitProgram;

    public static AssetHandle bufferC;
    public static AssetHandle bufferD;

    /**
     * Divisor for the blurred level texture's size. BufferFilterTask always downsamples by 8, so
     * changing this alone makes the uploaded size disagree with the buffer.
     */
    static int blurRadius = 8;

    static
    {
        // A static block may assign a field declared below it. This one task is shared, and
        // LevelScene posts it each time a level is finished.
        postRunnable = new FrameRenderTask();
    }

    static Runnable postRunnable;
}
