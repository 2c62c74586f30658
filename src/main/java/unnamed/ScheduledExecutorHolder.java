// Firebase's DelegatingScheduledExecutorService (package-private there, its delegate and scheduler fields private); the copy's
// callers hand their runnables to its delegate executor and schedule them on its scheduler.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorHolder {
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public ScheduledExecutorHolder(ExecutorService executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
