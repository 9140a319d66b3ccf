/*
 * Seven blobs at fixed positions, 400 apart across and 300 down, tinted each frame from shared
 * signal levels and then drawn. update maps each sampled level through (level + 1) / 2, which
 * turns a level in -1..1 into 0..1. It squares two of the results and takes the square root of two
 * others, then steps the signal source once. draw sends every blob through drawNext, so their two
 * render frames alternate from call to call.
 */
package unnamed;

public final class BlobGrid extends Screen
{
    private Blob topLeft = new Blob(200, 200);
    private Blob topCenter = new Blob(600, 200);
    private Blob topRight = new Blob(1000, 200);
    private Blob midLeft = new Blob(200, 500);
    private Blob midCenter = new Blob(600, 500);
    private Blob midRight = new Blob(1000, 500);
    private Blob lowerRight = new Blob(1000, 800);

    BlobGrid()
    {
    }

    @Override
    public final void update()
    {
        // The top-left blob is the unmodulated reference at full brightness.
        topLeft.brightness = 1;
        topCenter.brightness = (SignalLevels.combinedLevel(6) + 1) * 0.5f;
        topRight.brightness = (SignalLevels.levelOf(2, 12) + 1) * 0.5f;
        midLeft.brightness = (SignalLevels.combinedLevel(18) + 1) * 0.5f;
        midRight.brightness = (SignalLevels.levelOf(2, 24) + 1) * 0.5f;
        // Squaring darkens middle values: a mapped 0.5 becomes 0.25, while 0 and 1 stay the same.
        midLeft.brightness *= midLeft.brightness;
        midRight.brightness *= midRight.brightness;
        midCenter.brightness = (SignalLevels.combinedLevel(30) + 1) * 0.5f;
        lowerRight.brightness = (SignalLevels.levelOf(2, 36) + 1) * 0.5f;
        // The square root brightens middle values instead: a mapped 0.25 becomes 0.5.
        midCenter.brightness = MathUtil.sqrt(midCenter.brightness);
        lowerRight.brightness = MathUtil.sqrt(lowerRight.brightness);

        // Stepping only after all reads means every blob in one frame samples the same signal
        // state.
        SignalLevels.step();
    }

    @Override
    public final void draw()
    {
        this.topLeft.drawNext(topLeft.x, topLeft.y, topLeft.width, topLeft.height, 0);
        topCenter.drawNext(topCenter.x, topCenter.y, topCenter.width, topCenter.height, 0);
        topRight.drawNext(topRight.x, topRight.y, topRight.width, topRight.height, 0);
        midLeft.drawNext(midLeft.x, midLeft.y, midLeft.width, midLeft.height, 0);
        midRight.drawNext(midRight.x, midRight.y, midRight.width, midRight.height, 0);
        midCenter.drawNext(midCenter.x, midCenter.y, midCenter.width, midCenter.height, 0);
        lowerRight.drawNext(lowerRight.x, lowerRight.y, lowerRight.width, lowerRight.height, 0);
    }
}
