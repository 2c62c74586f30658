package unnamed;

import androidx.health.connect.client.units.Pressure;
import java.time.Instant;
import java.time.ZoneOffset;

/**
 * The copy's blood-pressure record (Health Connect's BloodPressureRecord with the copy's
 * Metadata2), as its one caller, BloodPressureRecordMapper, reads them.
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
