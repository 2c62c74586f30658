/*
 * Reads the start time-zone offset from a platform Health Connect nutrition record.
 */
package unnamed;

import android.health.connect.datatypes.NutritionRecord;

import java.time.ZoneOffset;

public abstract class NutritionRecordMapper {
    public static ZoneOffset startZoneOffset(NutritionRecord record) {
        return record.getStartZoneOffset();
    }
}
