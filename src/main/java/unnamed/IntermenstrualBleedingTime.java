/*
 * Static helper returning the time of a platform Health Connect intermenstrual bleeding record.
 */
package unnamed;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.Instant;

public abstract class IntermenstrualBleedingTime {
    public static Instant timeOf(IntermenstrualBleedingRecord intermenstrualBleedingRecord) {
        return intermenstrualBleedingRecord.getTime();
    }
}
