/*
 * Static helper that returns the start zone offset of a Health Connect sleep session record.
 */
package unnamed;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepStartOffset {
    public static ZoneOffset startZoneOffset(SleepSessionRecord record) {
        return record.getStartZoneOffset();
    }
}
