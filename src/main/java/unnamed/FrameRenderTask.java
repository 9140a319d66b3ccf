/*
 * Captures the current view into an RGBA buffer of the physical screen size and uploads that frame
 * to the border texture. It then queues a BufferFilterTask on the same buffer to produce the
 * blurred copy.
 */
package unnamed;

final class FrameRenderTask
    implements Runnable
{

    FrameRenderTask()
    {
    }

    public final void run()
    {
        java.nio.ByteBuffer viewBuffer = BufferAllocator.allocate(Globals.physicalHeight * Globals.physicalWidth << 2);
        Globals.textureCache.readPixels(Globals.viewWidth, Globals.viewHeight, Globals.physicalWidth, Globals.physicalHeight, viewBuffer);
        Texture texture = GameGlobals.borderTexture;
        texture.upload(viewBuffer, Globals.physicalWidth, Globals.physicalHeight, texture.format, texture.pixelType, texture.internalFormat);
        BufferFilterTask filterTask = new BufferFilterTask(viewBuffer);
        Task task = new Task(filterTask);
        Globals2.futureQueue.submit(task);
    }
}
