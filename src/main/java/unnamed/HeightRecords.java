/*
 * Static accessor that returns the zone offset stored on a Health Connect HeightRecord.
 */
package unnamed;

import android.health.connect.datatypes.HeightRecord;

import java.time.ZoneOffset;

public abstract class HeightRecords {
    public static ZoneOffset zoneOffsetOf(HeightRecord r) { return r.getZoneOffset(); }
}
