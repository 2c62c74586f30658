/*
 * Static helper that returns the start zone offset of a Health Connect StepsCadenceRecord by
 * calling the platform getter.
 */
package unnamed;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public abstract class StepsCadenceZoneOffsets {
    public static ZoneOffset getStartZoneOffset(StepsCadenceRecord stepsCadenceRecord) {
        ZoneOffset startZoneOffset;
        startZoneOffset = stepsCadenceRecord.getStartZoneOffset();
        return startZoneOffset;
    }
}
