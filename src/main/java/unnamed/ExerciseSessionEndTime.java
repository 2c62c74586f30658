/*
 * Static helper returning the end time of a platform Health Connect planned exercise session
 * record.
 */
package unnamed;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.Instant;

public abstract class ExerciseSessionEndTime {
    public static Instant endTimeOf(PlannedExerciseSessionRecord plannedExerciseSessionRecord) {
        return plannedExerciseSessionRecord.getEndTime();
    }
}
