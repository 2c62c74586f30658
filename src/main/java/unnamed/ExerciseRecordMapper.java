/*
 * Returns the end zone offset of a Health Connect PlannedExerciseSessionRecord.
 */
package unnamed;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseRecordMapper {

    public static ZoneOffset endOffsetOf(PlannedExerciseSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
