package unnamed;

/**
 * FixedStepRunner's queue of touch commands, kept as parallel arrays with room for 4096.
 * queueCommand writes at tail; stepOnce replays from head the commands stamped with its frame.
 */
final class CommandQueue {
    int head;
    int tail;
    int[] frames = new int[4096];
    int[] types = new int[4096];
    int[] values = new int[4096];
    float[] xs = new float[4096];
    float[] ys = new float[4096];
}
