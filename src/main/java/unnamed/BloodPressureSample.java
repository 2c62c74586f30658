package unnamed;

import androidx.health.connect.client.units.Pressure;
import java.time.Instant;
import java.time.ZoneOffset;

/**
 * The copy's blood-pressure record (Health Connect's BloodPressureRecord with the copy's
 * Metadata2): written from its one caller, BloodPressureRecordMapper, as the accessors it reads.
 */
public interface BloodPressureSample {
    Metadata2 metadata();

    Instant time();

    ZoneOffset zoneOffset();

    Pressure systolic();

    Pressure diastolic();

    int bodyPosition();

    int measurementLocation();
}
