// For the bundled copy of WrappedRunnable: the served ML Kit MlKitThreadPool keeps its per-thread task queues private.
package unnamed;

public final class SerialExecutor2 {
    public static final ThreadLocal threadQueues = new ThreadLocal();

    private SerialExecutor2() {
    }
}
