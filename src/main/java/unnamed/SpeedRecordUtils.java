/*
 * Static helper that returns a platform Health Connect SpeedRecord's start instant by calling
 * getStartTime.
 */
package unnamed;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedRecordUtils {
    public static Instant getStartInstant(SpeedRecord speedRecord) {
        return speedRecord.getStartTime();
    }
}
