/*
 * Static helper that reads only the start time of a platform sleep session record.
 */
package unnamed;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepSessionTimes {
    public static Instant recordTimes(SleepSessionRecord sleepSessionRecord) {
        return sleepSessionRecord.getStartTime();
    }
}
