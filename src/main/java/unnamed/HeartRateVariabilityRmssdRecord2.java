/*
 * Holds one heart-rate-variability reading (RMSSD, in milliseconds) taken at a single instant,
 * together with its zone offset and metadata. The constructor rejects readings outside 1.0 to
 * 200.0 using the Health Connect range checks, and the other methods expose and compare the four
 * fields.
 */
package unnamed;

import androidx.health.connect.client.records.UtilsKt;
import java.time.Instant;
import java.time.ZoneOffset;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateVariabilityRmssdRecord2 implements HeartRateRecord2 {

    public final double heartRateVariabilityMillis;
    public final Metadata2 metadata;
    public final Instant time;
    public final ZoneOffset zoneOffset;

    public HeartRateVariabilityRmssdRecord2(
            Instant start,
            ZoneOffset zoneOffset,
            double heartRateVariabilityMillis,
            Metadata2 metadata) {

        this.time = start;
        this.zoneOffset = zoneOffset;
        this.heartRateVariabilityMillis = heartRateVariabilityMillis;
        this.metadata = metadata;

        // The reading is boxed to Double because the Health Connect checks take Comparable values.
        // Both bounds are inclusive, so 1.0 and 200.0 pass, while 0.5 or 200.5 make construction
        // fail with an exception naming heartRateVariabilityMillis.
        Double value = heartRateVariabilityMillis;
        Double minValue = 1.0;
        Double maxValue = 200.0;

        UtilsKt.requireNotLess(
                value,
                minValue,
                "heartRateVariabilityMillis");

        UtilsKt.requireNotMore(
                value,
                maxValue,
                "heartRateVariabilityMillis");
    }

    @Override
    public final Instant getTime() {
        return this.time;
    }

    @Override
    public final Metadata2 getMetadata() {
        return this.metadata;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeartRateVariabilityRmssdRecord2)) {
            return false;
        }

        HeartRateVariabilityRmssdRecord2 otherRecord =
                (HeartRateVariabilityRmssdRecord2) other;

        // Readings compare with primitive ==, and time, zoneOffset and metadata through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return this.heartRateVariabilityMillis ==
                        otherRecord.heartRateVariabilityMillis &&
                Intrinsics.areEqual(this.time, otherRecord.time) &&
                Intrinsics.areEqual(this.zoneOffset, otherRecord.zoneOffset) &&
                Intrinsics.areEqual(this.metadata, otherRecord.metadata);
    }

    @Override
    public final int hashCode() {
        // The fold order is reading, time, zoneOffset, metadata, multiplying by 31 between steps.
        // A null zoneOffset adds 0, but metadata.hashCode() is called directly, so metadata must
        // be non-null here.
        int result = Double.hashCode(this.heartRateVariabilityMillis) * 31;
        result = StringFormats.hashWith(this.time, result, 31);
        result = result + ((this.zoneOffset != null) ? this.zoneOffset.hashCode() : 0);
        result = result * 31;
        result = result + this.metadata.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The label printed here omits the 2 at the end of the class name.
        return StringFormats.appendWith(
                new StringBuilder("HeartRateVariabilityRmssdRecord(time=")
                        .append(this.time)
                        .append(", zoneOffset=")
                        .append(this.zoneOffset)
                        .append(", heartRateVariabilityMillis=")
                        .append(this.heartRateVariabilityMillis)
                        .append(", metadata="),
                this.metadata,
                ')');
    }
}
