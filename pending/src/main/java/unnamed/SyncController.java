/*
 * Wires a sync worker to a repository and to two CacheStore instances that share the given
 * executor, with a fixed batch size of 50. The RetryPolicyCallback gets this controller before the
 * cache fields are assigned, so it must not read them during its own construction.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SyncController {
    /**
     * These come to 15000 ms and 60000 ms.
     */
    public static final long FIFTEEN_SECONDS_MS = TimeUnit.SECONDS.toMillis(15L);
    public static final long ONE_MINUTE_MS = TimeUnit.MINUTES.toMillis(1L);
    public final int batchSize;
    public final CacheStore primaryCache;
    public final CacheStore secondaryCache;
    public final Repository repository;
    public final RetryPolicyCallback worker;

    public SyncController(Repository repository, TaskSpec taskSpec, ExecutorProvider executor) {
        CacheStore primary = new CacheStore(executor, 28);
        CacheStore secondary = new CacheStore(executor, 28);
        this.batchSize = 50;
        this.repository = repository;
        this.worker = new RetryPolicyCallback(17, this, false, taskSpec);
        this.primaryCache = primary;
        this.secondaryCache = secondary;
    }
}
