/*
 * Static helper that returns the timestamp of a single Health Connect power record sample.
 */
package unnamed;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public abstract class PowerSampleTimes {
    public static Instant sampleTime(PowerRecord.PowerRecordSample sample) {
        return sample.getTime();
    }
}
