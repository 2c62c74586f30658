/*
 * An immutable record of step-cadence samples taken over an interval. It holds start and end
 * instants with optional zone offsets, a sample list and metadata. The constructor rejects a start
 * after the end. equals and hashCode use all six fields. Three static keys let callers ask for the
 * minimum, maximum or average of the "rate" field of "StepsCadenceSeries".
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StepsCadenceRecord2 implements SampledIntervalRecord {
    /**
     * The three aggregate keys share the series and field names and differ only in their aggregation
     * type, which must stay distinct.
     */
    public static final AggregateMetric RATE_AVG;
    public static final AggregateMetric RATE_MAX;
    public static final AggregateMetric RATE_MIN;
    public final Instant startTime;
    /**
     * May be null: equals and hashCode both treat a null offset as a valid value.
     */
    public final ZoneOffset startZoneOffset;
    public final Instant endTime;
    /**
     * May be null, with the same handling as startZoneOffset.
     */
    public final ZoneOffset endZoneOffset;
    public final List samples;
    public final Metadata2 metadata;

    public StepsCadenceRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List samples, Metadata2 metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.samples = samples;
        this.metadata = metadata;
        // Equal start and end instants pass, while a start one second after the end throws. A null
        // startTime or endTime throws NullPointerException here instead.
        if (startTime.isAfter(endTime)) {
            throw new IllegalArgumentException("startTime must not be after endTime.");
        }
    }

    @Override
    public final Instant getStartTime() { return this.startTime; }
    @Override
    public final Metadata2 getMetadata() { return this.metadata; }
    @Override
    public final List getSamples() { return this.samples; }

    /**
     * Compares all six fields with null-safe equality, so two records with null offsets in the
     * same places can be equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepsCadenceRecord2)) return false;
        StepsCadenceRecord2 that = (StepsCadenceRecord2) other;
        if (!Intrinsics.areEqual(this.startTime, that.startTime)) return false;
        if (!Intrinsics.areEqual(this.startZoneOffset, that.startZoneOffset)) return false;
        if (!Intrinsics.areEqual(this.endTime, that.endTime)) return false;
        if (!Intrinsics.areEqual(this.endZoneOffset, that.endZoneOffset)) return false;
        if (!Intrinsics.areEqual(this.samples, that.samples)) return false;
        if (!Intrinsics.areEqual(this.metadata, that.metadata)) return false;
        return true;
    }

    @Override
    public final Instant getEndTime() { return this.endTime; }
    @Override
    public final ZoneOffset getEndZoneOffset() { return this.endZoneOffset; }
    @Override
    public final ZoneOffset getStartZoneOffset() { return this.startZoneOffset; }

    /**
     * Folds the fields into one hash with multiplier 31, in the order start, start offset, end,
     * end offset, samples, and adds the metadata hash last. A null offset contributes 0. startTime
     * and metadata must be non-null, or this throws.
     */
    public int hashCode() {
        int result = this.startTime.hashCode();
        int listHash = this.startZoneOffset != null ? this.startZoneOffset.hashCode() : 0;
        int offsetHash = StringFormats.addHash(this.endTime, (result * 31 + listHash) * 31, 31);
        return StringFormats.addHash(this.samples, (offsetHash + (this.endZoneOffset != null ? this.endZoneOffset.hashCode() : 0)) * 31, 31) + this.metadata.hashCode();
    }

    /**
     * The label printed is "StepsCadenceRecord". The metadata and the closing ')' are handed to
     * StringFormats.finishWith to complete the string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StepsCadenceRecord(startTime=");
        sb.append(this.startTime);
        sb.append(", startZoneOffset=");
        sb.append(this.startZoneOffset);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", endZoneOffset=");
        sb.append(this.endZoneOffset);
        sb.append(", samples=");
        sb.append(this.samples);
        sb.append(", metadata=");
        return StringFormats.finishWith(sb, this.metadata, ')');
    }

    static {
        // Each converter returns its double unchanged, so aggregated rates reach callers without
        // any scaling.
        AggregateMetric.Converter.FromDouble minConverter = value -> value;
        RATE_MIN = new AggregateMetric(minConverter, "StepsCadenceSeries", AggregateMetric.AggregationType.MINIMUM, "rate");
        AggregateMetric.Converter.FromDouble maxConverter = value -> value;
        RATE_MAX = new AggregateMetric(maxConverter, "StepsCadenceSeries", AggregateMetric.AggregationType.MAXIMUM, "rate");
        AggregateMetric.Converter.FromDouble avgConverter = value -> value;
        RATE_AVG = new AggregateMetric(avgConverter, "StepsCadenceSeries", AggregateMetric.AggregationType.AVERAGE, "rate");
    }
}
