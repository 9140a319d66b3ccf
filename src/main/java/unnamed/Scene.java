/*
 * Receives per-step events and is flushed and ticked as FixedStepRunner drives it.
 */
package unnamed;

public interface Scene {
    void tick();

    void emit(int eventType, float x, float y);

    void flush();

    Emitter[] getBatches();

    int size();
}
