/*
 * Static helper that returns the end time of a Health Connect total calories burned record.
 */
package unnamed;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.Instant;

public abstract class CaloriesRecordEndTime {
   public static Instant getEndTime(TotalCaloriesBurnedRecord record) {
      return record.getEndTime();
   }
}
