package unnamed;

/**
 * Audio back end: loads sound effects and music from asset files and pauses and resumes all
 * audio with the activity.
 */
public interface SoundLoader {
	SoundEffect load(AssetFile file);

	MusicPlayer loadMusic(AssetFile file);

	void pause();

	void resume();
}
