/*
 * Counts ticks down once started and sets expired when remaining drops below zero; start(3)
 * expires on the fourth tick (2, 1, 0, -1), and ticking goes on after that.
 */
package unnamed;

public final class Countdown {
	private int remaining;
	public boolean expired;
	public boolean running;

	public Countdown() {
		this.reset();
	}

	public final void tick() {
		if (this.running) {
			--this.remaining;
			if (this.remaining < 0) {
				this.expired = true;
			}
		}
	}

	public final void start(int duration) {
		this.remaining = duration;
		this.expired = false;
		this.running = true;
	}

	public final void reset() {
		this.running = false;
		this.expired = false;
		this.remaining = 0;
	}
}
