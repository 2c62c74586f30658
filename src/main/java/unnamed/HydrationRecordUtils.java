/*
 * Static helper that returns a platform Health Connect HydrationRecord's end zone offset by
 * calling getEndZoneOffset directly.
 */
package unnamed;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public abstract class HydrationRecordUtils {
    public static ZoneOffset getEndZoneOffset(HydrationRecord hydrationRecord) {
        return hydrationRecord.getEndZoneOffset();
    }
}
