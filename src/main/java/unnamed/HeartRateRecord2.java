// For the bundled copy of Health Connect's records.
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * A record taken at a single instant: its time, the zone offset there, and its metadata.
 */
public interface HeartRateRecord2 {
    Instant getTime();

    ZoneOffset getZoneOffset();

    Metadata2 getMetadata();
}
