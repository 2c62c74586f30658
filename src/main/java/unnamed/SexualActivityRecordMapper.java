/*
 * Returns the instant at which a platform Health Connect sexual activity record occurred.
 */
package unnamed;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public abstract class SexualActivityRecordMapper {
    public static Instant recordTime(SexualActivityRecord record) {
        return record.getTime();
    }
}
