package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Android audio: sound effects in a SoundPool of 16 streams, music in one MediaPlayer per clip.
 * Keeps the live music clips so that pause and resume reach all of them.
 */
public final class AndroidAudio implements SoundLoader {
	final List<AndroidMusic> instances = new ArrayList<>();
	private final SoundPool soundPool;
	private final AssetManager assets;

	public AndroidAudio(Context context, LauncherConfig config) {
		this.soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
		this.assets = context.getAssets();
	}

	@Override
	public SoundEffect load(AssetFile file) {
		try {
			AssetFileDescriptor descriptor = assets.openFd(file.path);
			SoundEffectPlayer sound = new SoundEffectPlayer(soundPool, soundPool.load(descriptor, 1));
			Globals.closeQuietly(descriptor);
			return sound;
		} catch (IOException exception) {
			throw new Error("Error loading sound " + file.path, exception);
		}
	}

	/**
	 * Returns a prepared clip. A clip that fails to load is logged and comes back disposed, so it
	 * stays silent: this runs on the music thread, which must not die.
	 */
	@Override
	public MusicPlayer loadMusic(AssetFile file) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		boolean loaded = false;
		try {
			AssetFileDescriptor descriptor = assets.openFd(file.path);
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
					descriptor.getLength());
			Globals.closeQuietly(descriptor);
			mediaPlayer.prepare();
			loaded = true;
		} catch (Exception exception) {
			Globals.launcher.log("AndroidAudio", "Error loading music " + file.path + ": " + exception);
		}
		AndroidMusic music = new AndroidMusic(this, mediaPlayer);
		synchronized (instances) {
			instances.add(music);
		}
		if (!loaded) {
			music.dispose();
		}
		return music;
	}

	/**
	 * Pauses every playing clip and marks it to be restarted by resume, then pauses the effects.
	 */
	@Override
	public void pause() {
		synchronized (instances) {
			for (AndroidMusic music : instances) {
				if (music.isPlaying()) {
					music.pause();
					music.started = true;
				} else {
					music.started = false;
				}
			}
		}
		soundPool.autoPause();
	}

	@Override
	public void resume() {
		synchronized (instances) {
			for (AndroidMusic music : instances) {
				if (music.started) {
					music.play();
				}
			}
		}
		soundPool.autoResume();
	}
}
