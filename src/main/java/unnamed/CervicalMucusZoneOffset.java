/*
 * Static helper returning the zone offset of a platform Health Connect cervical mucus record.
 */
package unnamed;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.ZoneOffset;

public abstract class CervicalMucusZoneOffset {
    public static ZoneOffset zoneOffsetOf(CervicalMucusRecord cervicalMucusRecord) {
        return cervicalMucusRecord.getZoneOffset();
    }
}
