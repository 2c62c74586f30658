/*
 * Returns the start instant of a platform Health Connect wheelchair pushes record.
 */
package unnamed;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;

public abstract class WheelchairPushesRecordMapper {
    public static Instant startTime(WheelchairPushesRecord record) {
        return record.getStartTime();
    }
}
