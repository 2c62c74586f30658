// Firebase's DelegatingScheduledExecutorService (package-private there, its delegate field private): written from
// the copy's callers, which hand their runnables to its delegate executor.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ScheduledExecutorHolder {
    public final ExecutorService executor;

    public ScheduledExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
