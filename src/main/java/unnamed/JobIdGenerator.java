package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's job-id generator: holds the work database whose preferences keep the next id
 * (read and advanced by JobSchedulerIdLoader).
 */
public final class JobIdGenerator {
    public final WorkDatabase value;

    public JobIdGenerator(WorkDatabase workDatabase) {
        this.value = workDatabase;
    }
}
