package unnamed;

/**
 * A registration with a cleaner: clean() runs the registered action now, at most once, instead of
 * when the object becomes unreachable.
 */
public interface NativeHandleCleaner {
    void clean();
}
