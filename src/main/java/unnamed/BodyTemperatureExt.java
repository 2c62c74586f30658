/*
 * Static accessor returning the zone offset recorded on an Android Health Connect body temperature
 * record.
 */
package unnamed;

import android.health.connect.datatypes.BodyTemperatureRecord;

import java.time.ZoneOffset;

public abstract class BodyTemperatureExt {
    public static ZoneOffset zoneOffset(BodyTemperatureRecord bodyTemperatureRecord) {
        return bodyTemperatureRecord.getZoneOffset();
    }
}
