package unnamed;

/**
 * Marker for objects that ObjectPool holds and Task.forKind takes.
 */
public interface Poolable {
}
