// For the bundled copy of Health Connect's StepsCadenceRecord: the served SeriesRecord returns the served Metadata, the copy its Metadata2.
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

/**
 * A record over an interval, holding its samples: its start and end, their zone offsets, and its
 * metadata.
 */
public interface SampledIntervalRecord {
    Instant getStartTime();

    Instant getEndTime();

    ZoneOffset getStartZoneOffset();

    ZoneOffset getEndZoneOffset();

    Metadata2 getMetadata();

    List getSamples();
}
