package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * The GL thread's job queue. Other threads queue texture uploads and Runnables; GameApp runs one
 * job per frame on the GL thread, uploads first.
 */
public final class GlJobQueue {
	volatile int pendingUploads;
	volatile int pendingJobs;
	private final ArrayDeque<Upload> uploads = new ArrayDeque<>();
	private final ArrayDeque<Runnable> jobs = new ArrayDeque<>();

	private static final class Upload {
		final Texture texture;
		final ByteBuffer pixels;
		final int width;
		final int height;

		Upload(Texture texture, ByteBuffer pixels, int width, int height) {
			this.texture = texture;
			this.pixels = pixels;
			this.width = width;
			this.height = height;
		}
	}

	/**
	 * Queues pixels for texture, uploaded with the texture's own formats.
	 */
	public synchronized void uploadTexture(Texture texture, ByteBuffer pixels, int width, int height) {
		uploads.add(new Upload(texture, pixels, width, height));
		pendingUploads++;
	}

	public synchronized void post(Runnable job) {
		jobs.add(job);
		pendingJobs++;
	}

	/**
	 * Runs the oldest upload (GL thread).
	 */
	void runUpload() {
		Upload upload;
		synchronized (this) {
			upload = uploads.poll();
			pendingUploads--;
		}
		Texture texture = upload.texture;
		texture.upload(upload.pixels, upload.width, upload.height, texture.format, texture.pixelType,
				texture.internalFormat);
	}

	/**
	 * Runs the oldest posted job (GL thread).
	 */
	void runJob() {
		Runnable job;
		synchronized (this) {
			job = jobs.poll();
			pendingJobs--;
		}
		job.run();
	}
}
