/*
 * Static helper returning the start time of a planned exercise session record.
 */
package unnamed;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.Instant;

public abstract class ExerciseSessionStartTimes {
    public static Instant getStartTime(PlannedExerciseSessionRecord record) {
        return record.getStartTime();
    }
}
