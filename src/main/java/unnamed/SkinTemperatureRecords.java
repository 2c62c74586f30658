/*
 * Returns the end time of a platform Health Connect skin temperature record.
 */
package unnamed;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public abstract class SkinTemperatureRecords {
    public static Instant getSkinTemperatureEndTime(SkinTemperatureRecord record) {
        return record.getEndTime();
    }
}
