package unnamed;

import android.health.connect.datatypes.BloodPressureRecord;
import java.time.ZoneOffset;

/**
 * Static wrapper over the platform record builder's setZoneOffset, for BloodPressureRecordMapper.
 */
public abstract class RecordBuilderCompat {
    public static void setZoneOffset(BloodPressureRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }
}
