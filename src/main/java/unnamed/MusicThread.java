package unnamed;

import java.util.Arrays;

/**
 * Runs one pass per startPass (two values taken from the signal queue) and never exits.
 */
final class MusicThread implements Runnable {
    private MusicMixer player;

    MusicThread(MusicMixer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        while(true) {
            try {
                this.player.signal.take();
            } catch (Exception e) {
                throw new Error(e);
            }

            // Requests from the update thread wait for the pass, so none is reset unmixed.
            synchronized (this.player) {
                // startPass's second put returns only now, so the next update's requests wait for
                // this pass instead of being mixed in it.
                try {
                    this.player.signal.take();
                } catch (Exception e) {
                    throw new Error(e);
                }

                // General requests (-1) dilute the share of every specific request.
                int totalRequests = this.player.requestCount;
                boolean anyActive = false;

                for (Track track : this.player.tracks) {
                    totalRequests = track.requests + totalRequests;
                    track.volume -= 0.005F;
                    if (track.volume < 0.0F) {
                        track.volume = 0.0F;
                    }

                    track.targetVolume = this.player.intensity;
                    anyActive = anyActive || track.active;
                }

                // While any track is active, the pass ends here: requests are not mixed and intensity
                // does not decay.
                if (anyActive) {
                    this.player.updateTracks();
                    continue;
                }

                // Avoids dividing by zero when nothing was requested.
                if (totalRequests == 0) {
                    totalRequests = 1;
                }

                // With 4 requests in total, step is 0.0025, so a track with 3 of them gains 0.0075.
                float step = 0.01F / totalRequests;

                for (Track track : this.player.tracks) {
                    track.volume += track.requests * step;
                }

                // Loudest tracks first
                Arrays.sort(this.player.tracks);
                int playing = 0;

                for (Track track : this.player.tracks) {
                    // Tracks that fall below 0.01 are stopped and release their clip.
                    if (track.volume < 0.01D && track.clip != null) {
                        track.volume = 0.0F;
                        track.clip.dispose();
                        track.clip = null;
                    }

                    if (track.clip != null) {
                        ++playing;
                        track.apply();
                    }

                    track.requests = 0;
                }

                // At most two tracks play at once
                for (Track track : this.player.tracks) {
                    if (playing == 2) {
                        break;
                    }

                    // Silent tracks that received requests restart at 0.01, and only while fewer than
                    // two are playing.
                    if (track.volume > 0.01D && track.clip == null) {
                        track.volume = 0.01F;
                        track.apply();
                        ++playing;
                    }
                }

                this.player.requestCount = 0;
                // Intensity decays by 0.03 per pass and never goes below 0.
                this.player.intensity = this.player.intensity - 0.03F;
                if (this.player.intensity < 0.0F) {
                    this.player.intensity = 0.0F;
                }
            }
        }
    }
}
