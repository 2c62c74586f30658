/*
 * Static helper that returns the end time of a platform Health Connect exercise lap.
 */
package unnamed;

import android.health.connect.datatypes.ExerciseLap;

import java.time.Instant;

public abstract class ExerciseLapTimes {
    public static Instant endTimeOf(ExerciseLap exerciseLap) {
        return exerciseLap.getEndTime();
    }
}
