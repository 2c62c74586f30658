/*
 * Returns the end time of an Android Health Connect sleep session record as an Instant.
 */
package unnamed;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepRecords {
    public static Instant getSleepEnd(SleepSessionRecord sleepSessionRecord) {
        return sleepSessionRecord.getEndTime();
    }
}
