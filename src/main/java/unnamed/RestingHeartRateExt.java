/*
 * Static accessor returning the zone offset recorded on an Android Health Connect resting heart
 * rate record.
 */
package unnamed;

import android.health.connect.datatypes.RestingHeartRateRecord;

import java.time.ZoneOffset;

public abstract class RestingHeartRateExt {
    public static ZoneOffset zoneOffset(RestingHeartRateRecord restingHeartRateRecord) {
        return restingHeartRateRecord.getZoneOffset();
    }
}
