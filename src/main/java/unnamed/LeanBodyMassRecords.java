/*
 * Returns the time stored on a platform Health Connect lean body mass record.
 */
package unnamed;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.Instant;

public abstract class LeanBodyMassRecords {
    public static Instant getLeanBodyMassTime(LeanBodyMassRecord record) {
        return record.getTime();
    }
}
