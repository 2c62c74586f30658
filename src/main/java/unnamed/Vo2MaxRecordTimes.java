/*
 * Static helper returning the measurement instant of a platform VO2 max record.
 */
package unnamed;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.Instant;

public abstract class Vo2MaxRecordTimes {
    public static Instant recordTime(Vo2MaxRecord vo2MaxRecord) {
        return vo2MaxRecord.getTime();
    }
}
