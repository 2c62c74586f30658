/*
 * Static helper returning a power record's start zone offset.
 */
package unnamed;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public abstract class PowerZoneOffsets {
    public static ZoneOffset getStartZoneOffset(PowerRecord record) {
        return record.getStartZoneOffset();
    }
}
