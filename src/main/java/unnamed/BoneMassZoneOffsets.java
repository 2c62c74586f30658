/*
 * Reads the zone offset stored on a platform BoneMassRecord.
 */
package unnamed;

import android.health.connect.datatypes.BoneMassRecord;

import java.time.ZoneOffset;

public abstract class BoneMassZoneOffsets {
    public static ZoneOffset getZoneOffset(BoneMassRecord record) {
        return record.getZoneOffset();
    }
}
