// Written for the first commit's copy of Health Connect's records.
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public interface HeartRateRecord2 {
    Instant getTime();

    ZoneOffset getZoneOffset();

    Metadata2 getMetadata();
}
