package unnamed;

import android.media.SoundPool;

final class SoundEffectPlayer implements SoundEffect {

    private int[] streamIds = new int[16];
    private int streamCount = 0;
    private SoundPool soundPool;
    private int soundId;

    SoundEffectPlayer(SoundPool soundPool, int soundId){
        this.soundPool=soundPool;
        this.soundId=soundId;
    }

    @Override
    public final long play() {
        int streamId= soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
        // SoundPool returns 0 when playback fails. That is reported as -1 and not recorded.
        if (streamId==0) return -1;
        // Only 16 stream ids are kept: once all are taken, the oldest (a short effect's, long ended) makes room.
        if(streamCount==16){
            System.arraycopy(streamIds, 1, streamIds, 0, --streamCount);
        }
        streamIds[streamCount++]= streamId;
        return streamId;
    }

    /**
     * Stops the recorded streams and unloads the sound. A second call stops nothing and unloads an
     * id the pool no longer holds, which SoundPool ignores.
     */
    @Override
    public final void dispose() {
        for (int i = 0; i < streamCount; i++) {
            soundPool.stop(streamIds[i]);
        }
        streamCount = 0;
        soundPool.unload(soundId);
    }
}
