/*
 * Advances a Scene in fixed simulated steps. run performs as many steps as were pending when it
 * began. Each step opens a frame, replays the commands queued under that frame number, advances
 * SignalLevels, flushes the scene and moves lastTime ahead by 4166666 ns, about 1/240 s.
 * queueCommand and the steps share the command queue under this object's lock, so each command is
 * tagged with the frame being counted when it arrives.
 */
package unnamed;

public final strictfp class FixedStepRunner implements Runnable {
    public Scene scene;
    private CommandQueue commands = new CommandQueue();
    private int frame = 0;
    public int pendingSteps = 0;
    public long lastTime = 0L;

    private synchronized void stepOnce() {
        this.scene.emit(Event.BEGIN_FRAME, -1.0F, -1.0F);

        // Replay the commands queued for this frame
        while(this.commands.head < this.commands.tail && this.commands.frames[this.commands.head] == this.frame) {
            this.scene.emit(this.commands.types[this.commands.head], this.commands.xs[this.commands.head], this.commands.ys[this.commands.head]);
            ++this.commands.head;
        }
        // Once every queued command is replayed, the queue starts again from slot 0.
        if (this.commands.head == this.commands.tail) {
            this.commands.head = 0;
            this.commands.tail = 0;
        }

        Palette palette = Globals2.palette;
        SavedPreferences preferences = Globals2.savedPreferences;
        SignalLevels.step();
        this.scene.flush();
        // lastTime tracks simulated time rather than wall time, and reset anchors it to
        // System.nanoTime.
        this.lastTime += 4166666L;
        ++this.frame;
        --this.pendingSteps;
    }

    public final void reset() {
        this.scene.tick();
        this.lastTime = System.nanoTime();
        this.frame = 0;
        this.commands.tail = 0;
        this.commands.head = 0;
    }

    public final void addSteps(int steps) {
        this.pendingSteps += steps;
    }

    public final synchronized void queueCommand(int type, int value, float x, float y) {
        this.commands.frames[this.commands.tail] = this.frame;
        this.commands.types[this.commands.tail] = type;
        this.commands.values[this.commands.tail] = value;
        this.commands.xs[this.commands.tail] = x;
        this.commands.ys[this.commands.tail] = y;
        ++this.commands.tail;
    }

    @Override
    public final synchronized void run() {
        // The count is read once, and each step subtracts only one, so steps added while this runs
        // stay pending for the next run.
        int steps = this.pendingSteps;

        for(int i = 0; i != steps; ++i) {
            this.stepOnce();
        }

    }
}
