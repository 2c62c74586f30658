/*
 * Static helper that returns the zone offset stored on a Health Connect oxygen saturation record.
 */
package unnamed;

import android.health.connect.datatypes.OxygenSaturationRecord;

import java.time.ZoneOffset;

public abstract class HealthRecordZoneOffsets {
    public static ZoneOffset getZoneOffset(OxygenSaturationRecord oxygenSaturationRecord) {
        return oxygenSaturationRecord.getZoneOffset();
    }
}
