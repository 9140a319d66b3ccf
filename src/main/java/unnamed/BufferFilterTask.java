/*
 * Turns a captured RGBA frame into a small blurred RGB image and hands it to the level texture. It
 * samples one pixel from each 8x8 block into a scratch buffer. It then runs two rounds of a
 * separable box blur that pass the data between the scratch buffer and the source buffer, which
 * overwrites the source pixels. The result is uploaded at one eighth of the physical size, and the
 * LEVEL screen is told the texture is ready, which LevelScene.handleMessage answers.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;

final class BufferFilterTask
    implements Runnable
{

    BufferFilterTask(java.nio.ByteBuffer byteBuffer)
    {
        buffer = byteBuffer;
    }

    public final void run()
    {
        java.nio.ByteBuffer sourceBuffer = buffer;
        int bufferWidth = Globals.physicalWidth;
        int bufferHeight = Globals.physicalHeight;
        ((Buffer) sourceBuffer).position(0);
        // The scratch buffer gets one sixty-fourth of the source bytes, which is four bytes per
        // 8x8 block. A 1280x720 RGBA frame of 3,686,400 bytes gives 57,600 bytes for 160x90
        // blocks. The position reset above makes remaining() cover the whole frame.
        java.nio.ByteBuffer tempBuffer = BufferAllocator.allocate(sourceBuffer.remaining() / 64);
        // Downsample by 8 in each direction, then box-blur the result in two passes
        for(int rowIndex = 0; rowIndex < bufferHeight / 8; rowIndex++)
        {
            for(int colIndex = 0; colIndex < bufferWidth / 8; colIndex++)
            {
                for(int channelIndex = 0; channelIndex < 3; channelIndex++)
                {
                    // Reads the top-left pixel of each block, at four bytes per pixel, taking the
                    // first three bytes as colour. For row 1, column 2 at width 1280, the offset
                    // is (10240 + 16) << 2 = 41024, plus the channel.
                    short value = (short)(sourceBuffer.get((rowIndex * 8 * bufferWidth + colIndex * 8 << 2) + channelIndex) & 0xff);
                    Globals.writeChannel(tempBuffer, bufferWidth / 8, colIndex, rowIndex, channelIndex, value);
                }

            }

        }

        int pass = 0;
        // Runs exactly two rounds, and each round ends with the data back in the scratch buffer,
        // which is why that buffer is copied out at the end.
        do
        {
            if(pass >= 2)
                break;
            // The block buffer holds three colour channels per pixel, and all three are blurred.
            for(int channelIndex = 0; channelIndex < 3; channelIndex++)
            {
                int bufferWidthBlocks = bufferWidth / 8;
                int bufferHeightBlocks = bufferHeight / 8;
                // Horizontal pass, from scratch into source. It needs at least 15 blocks per row,
                // because the first 15 are summed up front and the loop below stops only when the
                // column equals width minus 15.
                for(int rowIndex = 0; rowIndex != bufferHeightBlocks; rowIndex++)
                {
                    int accumulator = 0;
                    for(int i = 0; i != 15; i++)
                        accumulator += Globals.readChannel(tempBuffer, bufferWidthBlocks, i, rowIndex, channelIndex);

                    int b2 = bufferWidthBlocks - 15;
                    int colIndex;
                    // From column 15 on, the running sum covers columns c-14 through c+15, which
                    // is thirty values, so dividing by 30 gives their mean. At column 20 that is
                    // columns 6 to 35. Before column 15 nothing has been removed yet, so the sum
                    // holds only columns 0 through c+15.
                    for(colIndex = 0; colIndex != b2; colIndex++)
                    {
                        accumulator += Globals.readChannel(tempBuffer, bufferWidthBlocks, colIndex + 15, rowIndex, channelIndex);
                        if(colIndex >= 15)
                            accumulator -= Globals.readChannel(tempBuffer, bufferWidthBlocks, colIndex - 15, rowIndex, channelIndex);
                        Globals.writeChannel(sourceBuffer, bufferWidthBlocks, colIndex, rowIndex, channelIndex, (short)(accumulator / 30));
                    }

                    // The last 15 columns have no value left to add, so each step drops one value
                    // from the left and lowers the divisor from 30.
                    for(int j2 = 30; colIndex != bufferWidthBlocks; j2--)
                    {
                        accumulator -= Globals.readChannel(tempBuffer, bufferWidthBlocks, colIndex - 15, rowIndex, channelIndex);
                        Globals.writeChannel(sourceBuffer, bufferWidthBlocks, colIndex, rowIndex, channelIndex, (short)(accumulator / j2));
                        colIndex++;
                    }

                }

                int widthBlocks = bufferWidth / 8;
                int heightBlocks = bufferHeight / 8;
                // Vertical pass, from source back into scratch, using the same sliding sum down
                // each column, with the same 15-block minimum on height.
                for(int colIndex = 0; colIndex != widthBlocks; colIndex++)
                {
                    int accumulator = 0;
                    for(int i = 0; i != 15; i++)
                        accumulator += Globals.readChannel(sourceBuffer, widthBlocks, colIndex, i, channelIndex);

                    int b2 = heightBlocks - 15;
                    int rowIndex;
                    for(rowIndex = 0; rowIndex != b2; rowIndex++)
                    {
                        accumulator += Globals.readChannel(sourceBuffer, widthBlocks, colIndex, rowIndex + 15, channelIndex);
                        if(rowIndex >= 15)
                            accumulator -= Globals.readChannel(sourceBuffer, widthBlocks, colIndex, rowIndex - 15, channelIndex);
                        Globals.writeChannel(tempBuffer, widthBlocks, colIndex, rowIndex, channelIndex, (short)(accumulator / 30));
                    }

                    for(int j2 = 30; rowIndex != heightBlocks; j2--)
                    {
                        accumulator -= Globals.readChannel(sourceBuffer, widthBlocks, colIndex, rowIndex - 15, channelIndex);
                        Globals.writeChannel(tempBuffer, widthBlocks, colIndex, rowIndex, channelIndex, (short)(accumulator / j2));
                        rowIndex++;
                    }

                }

            }

            pass++;
        } while(true);
        // The second round left the result in the scratch buffer, and copying it back lets the
        // upload use the source buffer.
        BufferAllocator.copy(tempBuffer, sourceBuffer);
        GameGlobals.levelTexture.format = GameGlobals.levelTexture.internalFormat = GLES20.GL_RGB;
        // Dividing by blurRadius, which is 8, matches the 8x8 sampling above.
        Globals2.glJobs.uploadTexture(GameGlobals.levelTexture, sourceBuffer, Globals.physicalWidth / GameGlobals.blurRadius, Globals.physicalHeight / GameGlobals.blurRadius);
        // LevelScene answers this message by flagging the switch to its lose screen.
        Globals2.renderBroadcaster.dispatch(ScreenId.LEVEL, EventType.TEXTURE_READY, null);
    }

    private java.nio.ByteBuffer buffer;
}
