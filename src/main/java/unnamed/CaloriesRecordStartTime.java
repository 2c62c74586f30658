/*
 * Static helper that returns the start instant of a Health Connect active-calories record through
 * its own getter.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.Instant;

public abstract class CaloriesRecordStartTime {
    public static Instant getStartTime(ActiveCaloriesBurnedRecord activeCaloriesBurnedRecord) {
        return activeCaloriesBurnedRecord.getStartTime();
    }
}
