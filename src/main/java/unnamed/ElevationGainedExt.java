/*
 * Static accessor returning the end time of an Android Health Connect elevation gained record.
 */
package unnamed;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.Instant;

public abstract class ElevationGainedExt {
    public static Instant endTime(ElevationGainedRecord elevationGainedRecord) {
        return elevationGainedRecord.getEndTime();
    }
}
