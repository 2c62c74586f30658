package unnamed;

/**
 * A wrapper of a native object that can release its own reference to it. After destroy() no new
 * call may start; the native object is freed once calls still running have finished.
 */
public interface Destroyable {
    void destroy();
}
