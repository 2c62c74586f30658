/*
 * Represents one weight reading with its time, an optional zone offset and record metadata, and
 * defines three weight aggregates over it. The constructor stores the fields and then rejects
 * weights below the zero of their unit or above MAX_WEIGHT. equals, hashCode and toString cover
 * all four fields, and in hashing only zoneOffset may be null.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.records.UtilsKt;

import java.time.Instant;
import java.time.ZoneOffset;
import kotlin.jvm.internal.Intrinsics;

public final class WeightRecord implements HeartRateRecord2 {
    public static final Measurement MAX_WEIGHT;
    public static final AggregateMetric WEIGHT_FIELD_2;
    public static final AggregateMetric WEIGHT_FIELD_3;
    public static final AggregateMetric WEIGHT_FIELD_4;
    public final Metadata2 metadata;
    public final Instant time;
    public final Measurement weight;
    public final ZoneOffset zoneOffset;

    static {
        MeasurementCompanion companion = Measurement.Companion;
        // This is the upper bound used by the constructor: 1000 in whatever unit
        // MeasurementCompanion.of gives.
        MAX_WEIGHT = MeasurementCompanion.of(1000);
        // These three definitions differ only in their ids and aggregation types; all are named "weight".
        WEIGHT_FIELD_2 = new AggregateMetric(new FunctionAdapter(new HealthConnectFunctionAdapter(1, Measurement.Companion, MeasurementCompanion.class, "kilograms", "kilograms(D)Landroidx/health/connect/client/units/Mass;", 0, 12)), "Weight", AggregateMetric.AggregationType.AVERAGE, "weight");
        WEIGHT_FIELD_3 = new AggregateMetric(new FunctionAdapter(new HealthConnectFunctionAdapter(1, Measurement.Companion, MeasurementCompanion.class, "kilograms", "kilograms(D)Landroidx/health/connect/client/units/Mass;", 0, 14)), "Weight", AggregateMetric.AggregationType.MINIMUM, "weight");
        WEIGHT_FIELD_4 = new AggregateMetric(new FunctionAdapter(new HealthConnectFunctionAdapter(1, Measurement.Companion, MeasurementCompanion.class, "kilograms", "kilograms(D)Landroidx/health/connect/client/units/Mass;", 0, 13)), "Weight", AggregateMetric.AggregationType.MAXIMUM, "weight");
    }

    @Override // unnamed.HeartRateRecord2
    public Instant getTime() {
        return this.time;
    }

    @Override // unnamed.HeartRateRecord2
    public Metadata2 getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.HeartRateRecord2
    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightRecord)) {
            return false;
        }
        WeightRecord weightRecord = (WeightRecord) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records with no zone offset still
        // compare equal when the other fields match.
        return Intrinsics.areEqual(this.weight, weightRecord.weight) && Intrinsics.areEqual(this.time, weightRecord.time) && Intrinsics.areEqual(this.zoneOffset, weightRecord.zoneOffset) && Intrinsics.areEqual(this.metadata, weightRecord.metadata);
    }

    @Override
    public int hashCode() {
        int hashCode = this.weight.hashCode() * 31;
        // A null zoneOffset contributes 0, while weight and metadata are dereferenced directly and
        // must be non-null here.
        return this.metadata.hashCode() + (((StringFormats.addHash(this.time, hashCode, 31) + (this.zoneOffset != null ? this.zoneOffset.hashCode() : 0)) * 31) + 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WeightRecord(time=");
        sb.append(this.time).append(", zoneOffset=").append(this.zoneOffset).append(", weight=").append(this.weight).append(", metadata=");
        return StringFormats.finishWith(sb, this.metadata, ')');
    }

    /**
     * weight must be non-null, because its unit is read for the range check.
     */
    public WeightRecord(Instant time, ZoneOffset zoneOffset, Measurement weight, Metadata2 metadata) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.weight = weight;
        this.metadata = metadata;
        // The lower bound is the zero that zeroIn returns for the weight's own unit, so the
        // comparison stays within one unit. The checks run after the fields are assigned, and if
        // either check throws, the constructor does not complete.
        UtilsKt.requireNotLess(weight, (Measurement) MapCapacity.zeroIn(Measurement.ZERO_BY_UNIT, weight.unit), "weight");
        UtilsKt.requireNotMore(weight, MAX_WEIGHT, "weight");
    }
}
