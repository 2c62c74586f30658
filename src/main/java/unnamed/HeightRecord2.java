/*
 * An immutable height reading taken at one instant, with a zone offset and metadata. The
 * constructor rejects heights outside the range from zero to MAX_HEIGHT. equals, hashCode and
 * toString all cover the four fields. Static AggregateMetric constants describe average, maximum
 * and minimum height aggregation.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.records.UtilsKt;
import androidx.health.connect.client.units.Length;

import java.time.Instant;
import java.time.ZoneOffset;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeightRecord2 implements HeartRateRecord2 {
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

    public HeightRecord2(Instant time, final ZoneOffset zoneOffset, final Length height, Metadata2 metadata) {
        super();
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.height = height;
        this.metadata = metadata;
        // The fields are assigned before the range checks, so a rejected height still throws out
        // of the constructor. Height must be non-null, because the lower bound is its own zero
        // value read from it.
        UtilsKt.requireNotLess(height, height.zero$connect_client_release(), "height");
        // The bound is inclusive: exactly 3 m passes, while 3.01 m fails.
        UtilsKt.requireNotMore(height, HeightRecord2.MAX_HEIGHT, "height");
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also returns false for null, so null is never equal.
        if (!(other instanceof HeightRecord2)) {
            return false;
        }

        HeightRecord2 heightRecord = (HeightRecord2) other;

        // Fields are compared null-safely with Intrinsics.areEqual, height first, and the method
        // returns at the first mismatch.
        if (!Intrinsics.areEqual(this.height, heightRecord.height)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.time, heightRecord.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneOffset, heightRecord.zoneOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, heightRecord.metadata)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // The hash of height times 31 seeds the combination with time. A null zoneOffset adds 0,
        // and metadata is folded in last with multiplier 31. Metadata is dereferenced directly
        // here, so it is assumed non-null.
        return (StringFormats.hashWithMultiplier(this.time, this.height.hashCode() * 31, 31) + (this.zoneOffset != null ? this.zoneOffset.hashCode() : 0)) * 31 + this.metadata.hashCode();
    }

    public final String toString() {
        // The label is "HeightRecord", not the class name, so the text reads HeightRecord(time=…,
        // zoneOffset=…, height=…, metadata=… followed by the suffix.
        StringBuilder builder = new StringBuilder("HeightRecord(time=");
        builder.append(this.time);
        builder.append(", zoneOffset=");
        builder.append(this.zoneOffset);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", metadata=");
        // appendWithSuffix receives the metadata together with the closing ')' character.
        return StringFormats.appendWithSuffix(builder, this.metadata, ')');
    }


    public final Instant time;
    public final ZoneOffset zoneOffset;
    public final Length height;
    public final Metadata2 metadata;
    /**
     * This is the upper limit the constructor enforces.
     */
    public static final Length MAX_HEIGHT = Length.meters(3);
    public static final AggregateMetric HEIGHT_AVG;
    public static final AggregateMetric HEIGHT_MAX;
    public static final AggregateMetric HEIGHT_MIN;

    // Each metric converts its values through a reference to the companion's meters function.
    static {
        Length.Companion companion = Length.Companion;
        // All three metrics share the type name "Height" and field "height". They differ only in
        // aggregation type and in the DoubleMapper's final argument.
        HEIGHT_AVG = new AggregateMetric(new FunctionAdapter(new DoubleMapper(1, companion, Length.Companion.class, "meters", "meters(D)Landroidx/health/connect/client/units/Length;", 0, 11)), "Height", AggregateMetric.AggregationType.AVERAGE, "height");
        HEIGHT_MAX = new AggregateMetric(new FunctionAdapter(new DoubleMapper(1, companion, Length.Companion.class, "meters", "meters(D)Landroidx/health/connect/client/units/Length;", 0, 13)), "Height", AggregateMetric.AggregationType.MAXIMUM, "height");
        HEIGHT_MIN = new AggregateMetric(new FunctionAdapter(new DoubleMapper(1, companion, Length.Companion.class, "meters", "meters(D)Landroidx/health/connect/client/units/Length;", 0, 12)), "Height", AggregateMetric.AggregationType.MINIMUM, "height");
    }
}
