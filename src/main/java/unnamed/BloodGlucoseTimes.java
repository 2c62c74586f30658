/*
 * Returns the instant at which a Health Connect blood glucose record was taken.
 */
package unnamed;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.Instant;

public abstract class BloodGlucoseTimes {
    public static Instant recordTime(BloodGlucoseRecord bloodGlucoseRecord) {
        return bloodGlucoseRecord.getTime();
    }
}
