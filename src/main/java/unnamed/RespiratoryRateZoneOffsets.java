/*
 * Static helper returning the zone offset stored on a respiratory rate record.
 */
package unnamed;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.ZoneOffset;

public abstract class RespiratoryRateZoneOffsets {
    public static ZoneOffset getZoneOffset(RespiratoryRateRecord record) {
        return record.getZoneOffset();
    }
}
