package unnamed;

import java.util.concurrent.SynchronousQueue;

/**
 * Owns four tracks and a music thread that runs one mixing pass per value taken from signal.
 */
public final class MusicMixer {
    int requestCount;
    float intensity;
    Integer bpmTrigger = 1;
    /**
     * put blocks until the music thread takes the value, so the caller waits for the previous pass
     * to finish. startPass puts twice: the second put returns once the new pass holds the player.
     */
    SynchronousQueue signal = new SynchronousQueue();
    Track[] tracks = new Track[4];
    Track[] activeTracks = new Track[4];

    private Thread worker;

    public MusicMixer() {
        this.tracks[0] = new Track("Meta.mp3");
        this.tracks[1] = new Track("Air-Arrival.mp3");
        this.tracks[2] = new Track("Air-Clouds.mp3");
        this.tracks[3] = new Track("Logo.mp3");

        this.activeTracks[0] = this.tracks[0];
        this.activeTracks[1] = this.tracks[1];
        this.activeTracks[2] = this.tracks[2];
        this.activeTracks[3] = this.tracks[3];

        MusicThread threadTask = new MusicThread(this);
        this.worker = new Thread(threadTask, "Music thread");
        this.worker.start();
    }

    /**
     * Every track's clip gets loaded by apply. Inactive tracks are silenced and their requests are
     * dropped.
     */
    public final void updateTracks() {
        for (Track track : this.tracks) {
            if (track.active) {
                track.active = false;
                track.volume = 1.0F;
                track.targetVolume = 0.0F;
                track.apply();
            } else {
                track.volume = 0.0F;
                track.requests = 0;
                track.targetVolume = 0.0F;
                track.apply();
            }
        }
    }

    /**
     * Grows by twice f and is capped at 2. The music thread takes 0.03 off per pass.
     */
    public final synchronized void addIntensity(float f) {
        this.intensity += 2.0F * f;
        if (this.intensity > 2.0F) {
            this.intensity = 2.0F;
        }
    }

    /**
     * -1 only increases the divisor. Other values index activeTracks, which keeps the order 0-3
     * while MusicThread sorts tracks in place.
     */
    public final synchronized void requestTrack(int track) {
        if (track == -1) {
            ++this.requestCount;
        } else {
            ++this.activeTracks[track].requests;
        }

    }

    /**
     * Starts one mixing pass once the previous one has finished, and returns once the pass holds
     * the player: a request that the next update makes then waits for the next pass, so each pass
     * mixes the requests of its own frame.
     */
    public final void startPass() throws InterruptedException {
        this.signal.put(this.bpmTrigger);
        this.signal.put(this.bpmTrigger);
    }

    /**
     * The click of the colour picker's OK and Cancel buttons. No click sample is loaded, so the
     * click is silent.
     */
    public final void playClick() {
    }
}
