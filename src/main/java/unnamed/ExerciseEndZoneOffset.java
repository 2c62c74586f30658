/*
 * Static helper that returns the zone offset at the end of a Health Connect exercise session
 * record.
 */
package unnamed;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseEndZoneOffset {
   public static ZoneOffset getEndZoneOffset(ExerciseSessionRecord record) {
      return record.getEndZoneOffset();
   }
}
