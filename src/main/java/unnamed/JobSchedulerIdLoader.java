/*
 * Hands out the next job id from a counter kept in the WorkManager database under
 * next_job_scheduler_id, and call returns it. The id returned is the stored value when it lies
 * between 0 and maxId and 0 otherwise, and the stored successor is written back.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

public final class JobSchedulerIdLoader implements Callable {
    public final JobIdGenerator handle;
    public final int maxId;

    public JobSchedulerIdLoader(JobIdGenerator cleanableHandle, int i2) {
        this.handle = cleanableHandle;
        this.maxId = i2;
    }

    @Override
    public final Object call() {
        JobIdGenerator cleanableHandle = this.handle;
        WorkDatabase workDatabase = (WorkDatabase) cleanableHandle.value;
        int intValue = 0;
        Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        // A missing value counts as 0, and the long is narrowed to int.
        int longValue = storedId != null ? (int) storedId.longValue() : 0;
        int i2 = this.maxId;
        // The stored successor wraps from Integer.MAX_VALUE to 0.
        int i3 = longValue == Integer.MAX_VALUE ? 0 : longValue + 1;
        workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) i3));
        // Example with maxId 10: stored 5 returns 5 and stores 6. Stored 20 stores 21, then 1, and
        // returns 0. Nothing stored returns 0 and stores 1.
        if (longValue >= 0 && longValue <= i2) {
            intValue = longValue;
        } else {
            // Stored id is out of range: restart the sequence
            workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        }
        return Integer.valueOf(intValue);
    }
}
