/*
 * Holds one music file with its mixing volume and request count; apply loads and starts the clip
 * on first use, then pushes the volume to it.
 */
package unnamed;

public final class Track implements Comparable {
    MusicPlayer clip;
    float volume;
    float targetVolume;
    int requests;
    boolean active;
    private String fileName;

    Track(String fileName) {
        this.fileName = fileName;
    }

    final void apply() {
        if (this.volume > 1.0F) {
            this.volume = 1.0F;
        }

        if (this.clip == null) {
            this.clip = Globals.audio.loadMusic(Globals.assets.open(fileName));
            this.clip.play();
        }

        // The clip plays only the part of the volume above targetVolume, so a volume of 0.8 with a
        // target of 0.5 plays at 0.3.
        this.clip.setVolume(Math.max(0.0F, this.volume - this.targetVolume));
    }

    @Override
    public final int compareTo(Object other) {
        Track track = (Track)other;
        // Higher volume sorts first.
        return Float.compare(track.volume, this.volume);
    }
}
