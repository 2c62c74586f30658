/*
 * Returns the start time of a Health Connect DistanceRecord.
 */
package unnamed;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

public abstract class DistanceRecordMapper {

    public static Instant startTimeOf(DistanceRecord record) {
        return record.getStartTime();
    }
}
