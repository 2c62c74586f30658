/*
 * Returns the end zone offset of a platform Health Connect sleep session record.
 */
package unnamed;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionRecords {
    public static ZoneOffset getSleepSessionEndZoneOffset(SleepSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
