/*
 * Returns the time stored on a platform HeartRateVariabilityRmssdRecord.
 */
package unnamed;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.Instant;

public abstract class HrvRecordTimes {
    public static Instant getTime(HeartRateVariabilityRmssdRecord record) {
        return record.getTime();
    }
}
