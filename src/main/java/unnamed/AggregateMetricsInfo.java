/*
 * Value holder for three aggregate metrics (average, min and max) with field-by-field equality and
 * hashing.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import kotlin.jvm.internal.Intrinsics;

public final class AggregateMetricsInfo {
    public final AggregateMetric averageMetric;
    public final AggregateMetric maxMetric;
    public final AggregateMetric minMetric;

    /**
     * The parameter order is average, then min, then max.
     */
    public AggregateMetricsInfo(AggregateMetric recordData, AggregateMetric recordData2, AggregateMetric recordData3) {
        this.averageMetric = recordData;
        this.minMetric = recordData2;
        this.maxMetric = recordData3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AggregateMetricsInfo)) {
            return false;
        }
        AggregateMetricsInfo aggregateMetricsInfo = (AggregateMetricsInfo) obj;
        return Intrinsics.areEqual(this.averageMetric, aggregateMetricsInfo.averageMetric) && Intrinsics.areEqual(this.minMetric, aggregateMetricsInfo.minMetric) && Intrinsics.areEqual(this.maxMetric, aggregateMetricsInfo.maxMetric);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each metric directly, so all three must be non-null before hashing.
        // equals, by contrast, tolerates nulls.
        return this.maxMetric.hashCode() + ((this.minMetric.hashCode() + (this.averageMetric.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AggregateMetricsInfo(averageMetric=" + this.averageMetric + ", minMetric=" + this.minMetric + ", maxMetric=" + this.maxMetric + ")";
    }
}
