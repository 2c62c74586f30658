/*
 * Static helper that returns the timestamp of a single heart-rate sample from a Health Connect
 * record.
 */
package unnamed;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public abstract class HeartRateSampleTimes {

    public static Instant sampleTime(HeartRateRecord.HeartRateSample sample) {
        return sample.getTime();
    }
}
