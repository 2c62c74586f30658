/*
 * Converts a BloodPressureSample into the platform BloodPressureRecord. Metadata, body position,
 * both pressures and the measurement location each pass through their mapping helper. The builder
 * is built from those values and the sample's time, and the zone offset is set on it only when the
 * sample has one.
 */
package unnamed;

import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Pressure;

import androidx.health.connect.client.impl.platform.records.IntDefMappingsKt;
import androidx.health.connect.client.impl.platform.records.UnitConvertersKt;
import java.time.Instant;
import java.time.ZoneOffset;

public abstract class BloodPressureRecordMapper {
    public static final BloodPressureRecord toBloodPressureRecord(BloodPressureSample bloodPressureSample) {
        Metadata metadata = MetadataMapper.toMetadata(bloodPressureSample.metadata());
        Instant time = bloodPressureSample.time();
        // Body position and measurement location become platform Integer constants, and the two
        // pressures become platform Pressure values.
        Integer bodyPosition = IntDefMappingsKt.toPlatformBloodPressureBodyPosition(bloodPressureSample.bodyPosition());
        Pressure systolic = UnitConvertersKt.toPlatformPressure(bloodPressureSample.systolic());
        Pressure diastolic = UnitConvertersKt.toPlatformPressure(bloodPressureSample.diastolic());
        Integer measurementLocation = IntDefMappingsKt.toPlatformBloodPressureMeasurementLocation(bloodPressureSample.measurementLocation());
        // The six values are read back by index, so their order must match the Builder's
        // parameters: metadata, time, body position, systolic, diastolic, location.
        Object[] args = ArgumentArrays.of(metadata, time, bodyPosition, systolic, diastolic, measurementLocation);
        BloodPressureRecord.Builder builder = new BloodPressureRecord.Builder((Metadata) args[0], (Instant) args[1], (Integer) args[2], (Pressure) args[3], (Pressure) args[4], (Integer) args[5]);
        ZoneOffset zoneOffset = bloodPressureSample.zoneOffset();
        // With a null zone offset, this code sets no offset on the builder.
        if (zoneOffset != null) {
            RecordBuilderCompat.setZoneOffset(builder, zoneOffset);
        }
        BloodPressureRecord build = builder.build();
        return build;
    }
}
