/*
 * Static helper that returns the end zone offset of a Health Connect active-calories record.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public abstract class CaloriesEndOffset {
    public static ZoneOffset endZoneOffset(ActiveCaloriesBurnedRecord record) {
        return record.getEndZoneOffset();
    }
}
