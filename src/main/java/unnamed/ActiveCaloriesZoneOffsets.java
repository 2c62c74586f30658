/*
 * Static helper that returns the start zone offset of a Health Connect active-calories-burned
 * record.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public abstract class ActiveCaloriesZoneOffsets {

    public static ZoneOffset startZoneOffset(ActiveCaloriesBurnedRecord record) {
        return record.getStartZoneOffset();
    }
}
