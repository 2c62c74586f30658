/*
 * Static helper that returns the end time of a Health Connect heart-rate record.
 */
package unnamed;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public abstract class HeartRateEndTimes {

    public static Instant endTime(HeartRateRecord record) {
        return record.getEndTime();
    }
}
