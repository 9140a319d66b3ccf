package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.SynchronousQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicMixingRulesTest {
	/** A clip that keeps what the mixer did to it. */
	static final class Clip implements MusicPlayer {
		float volume = -1;
		boolean playing, disposed;
		Runnable onSetVolume = () -> { };
		public void play() { playing = true; }
		public void setVolume(float v) { volume = v; onSetVolume.run(); }
		public float getPosition() { return 0; }
		public void dispose() { disposed = true; }
	}

	private MusicMixer music;

	@Before
	public void setUp() {
		Globals.assets = path -> new AssetFile(null, path);
		Globals.audio = new SoundLoader() {
			public SoundEffect load(AssetFile file) { return null; }
			public MusicPlayer loadMusic(AssetFile file) { return new Clip(); }
			public void pause() { }
			public void resume() { }
		};
		music = new MusicMixer();
	}

	/** Runs n mixing passes on this thread; before each, the given tracks are requested once, as a screen does a frame. */
	@SuppressWarnings({ "rawtypes", "serial" })
	private void passes(int n, int... requested) {
		int[] left = { n };
		Thread caller = Thread.currentThread();
		music.signal = new SynchronousQueue() {
			@Override
			public Object take() throws InterruptedException {
				if (Thread.currentThread() != caller)
					return super.take(); // the player's own thread waits for ever
				if (Thread.holdsLock(music))
					return 1; // startPass's second value
				if (left[0]-- == 0)
					throw new InterruptedException();
				for (int track : requested)
					music.requestTrack(track);
				return 1;
			}
		};
		try {
			new MusicThread(music).run();
		} catch (Error end) {
		}
	}

	private Clip clip(int track) { return (Clip) music.activeTracks[track].clip; }

	@Test
	public void requestedTrackFadesInUnrequestedFadesOutAndIsReleased() {
		Track track = music.activeTracks[2];
		passes(20, 2);
		Clip clip = clip(2);
		assertTrue(clip.playing);
		assertEquals(0.1f, track.volume, 0.006f);
		assertEquals(track.volume, clip.volume, 0f);
		passes(10);
		assertEquals(0.05f, track.volume, 0.006f);
		assertFalse(clip.disposed);
		passes(15);
		assertTrue(clip.disposed);
		assertNull(track.clip);
		assertEquals(0f, track.volume, 0f);
	}

	@Test
	public void atMostTwoPlayAndTheLoudestGoFirst() {
		music.activeTracks[0].volume = 0.5f;
		music.activeTracks[1].volume = 0.3f;
		music.activeTracks[2].volume = 0.4f;
		passes(1, 0, 1, 2);
		assertNotNull(clip(0));
		assertNotNull(clip(2));
		assertNull(clip(1));
		assertNull(clip(3));
		assertEquals(music.activeTracks[0], music.tracks[0]);
	}

	@Test
	public void sidechainDucksAndDecaysByThreeHundredthsAPass() {
		passes(2, 2);
		music.activeTracks[2].volume = 1f;
		music.addIntensity(0.25f);
		passes(1, 2);
		assertEquals(0.5f, clip(2).volume, 1e-5f);
		assertEquals(0.47f, music.intensity, 1e-5f);
		passes(10, 2);
		assertEquals(0.17f, music.intensity, 1e-5f);
		assertEquals(0.8f, clip(2).volume, 1e-5f);
		passes(10, 2);
		assertEquals(0f, music.intensity, 0f);
		assertEquals(1f, clip(2).volume, 0f);
		music.addIntensity(0.6f);
		music.addIntensity(0.6f);
		assertEquals(2f, music.intensity, 0f);
	}

	/** A request that the update thread makes while a pass runs waits for the pass, so it is mixed in the next one. */
	@Test
	public void requestDuringAPassIsKeptForTheNext() throws Exception {
		passes(2, 2);
		Thread update = new Thread(() -> music.requestTrack(2));
		clip(2).onSetVolume = () -> {
			if (update.getState() == Thread.State.NEW) {
				update.start();
				try {
					update.join(100);
				} catch (InterruptedException e) {
				}
			}
		};
		passes(1, 2);
		update.join();
		assertEquals(1, music.activeTracks[2].requests);
	}

	/** A request that the next update makes as soon as startPass returns waits for that pass, even when the pass is slow to start. */
	@SuppressWarnings({ "rawtypes", "serial" })
	@Test
	public void nextFramesRequestWaitsForAPassThatIsSlowToStart() throws Exception {
		Thread mixer = new Thread(new MusicThread(music));
		music.signal = new SynchronousQueue() {
			@Override
			public Object take() throws InterruptedException {
				if (Thread.currentThread() != mixer)
					return new SynchronousQueue().take(); // the player's own thread waits for ever
				Object value = super.take();
				Thread.sleep(50); // the music thread gets the processor late
				return value;
			}
		};
		mixer.start();
		music.requestTrack(2);
		music.startPass();
		music.requestTrack(2); // the next frame's update; then its screen asks for nothing
		music.startPass();
		synchronized (music) {
			// Each pass mixed one request: the track passed 0.01 and started.
			assertNotNull(clip(2));
		}
	}

	/** An active track (the logo's) takes a pass of its own: every clip is loaded, the active one at full volume. */
	@Test
	public void activeTrackPassLoadsEveryClipAndMixesNothing() {
		Track logo = music.activeTracks[3];
		logo.active = true;
		music.activeTracks[1].requests = 5;
		music.addIntensity(0.5f);
		passes(1);
		for (int i = 0; i < 4; i++)
			assertTrue(clip(i).playing);
		assertFalse(logo.active);
		assertEquals(1f, logo.volume, 0f);
		assertEquals(1f, clip(3).volume, 0f);
		assertEquals(0f, clip(1).volume, 0f);
		assertEquals(0, music.activeTracks[1].requests);
		assertEquals(1f, music.intensity, 0f);
	}
}
