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
        // Only 16 stream ids are kept, so the 17th successful play throws an Error.
        if(streamCount==16){
            throw new Error("Sound overflow!");
        } else {
            int streamId= soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
            // SoundPool returns 0 when playback fails. That is reported as -1 and not recorded.
            if (streamId==0) return -1;
            streamIds[streamCount++]= streamId;
            return streamId;
        }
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
