/*
 * Function1 that takes a LocalTimeRange and builds an aggregation processor over the owner
 * request's metrics. The kind fixed at construction picks the processor: 0 for blood pressure, 1
 * for a CyclingPedalingCadenceRecord series, 2 for a SpeedRecord series, and any other value for a
 * StepsCadenceRecord2 series. The metrics are read from the owner on every call rather than
 * captured once.
 */
package unnamed;

import androidx.health.connect.client.impl.platform.aggregate.BloodPressureAggregationProcessor;
import androidx.health.connect.client.impl.platform.aggregate.LocalTimeRange;
import androidx.health.connect.client.impl.platform.aggregate.SeriesAggregationProcessor;
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord;
import androidx.health.connect.client.records.SpeedRecord;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScopedFactory extends Lambda implements Function1 {
    public final int kind;
    public final AggregateGroupByPeriodRequest owner;

    public ScopedFactory(AggregateGroupByPeriodRequest ownerHolder, int kind) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = ownerHolder;
    }
    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to LocalTimeRange, so an argument of any other type throws
        // ClassCastException, even in case 0.
        switch (kind) {
            case 0: {
                    LocalTimeRange scopeContext = (LocalTimeRange) obj;
                    // The blood pressure processor is built from the metrics alone; the range is
                    // cast but not passed on.
                    return new BloodPressureAggregationProcessor(this.owner.getMetrics$connect_client_release());
                }
            case 1: {
                    LocalTimeRange scopeContext2 = (LocalTimeRange) obj;
                    return new SeriesAggregationProcessor(ClassRefs.classOf(CyclingPedalingCadenceRecord.class), this.owner.getMetrics$connect_client_release(), scopeContext2);
                }
            case 2: {
                    LocalTimeRange scopeContext3 = (LocalTimeRange) obj;
                    return new SeriesAggregationProcessor(ClassRefs.classOf(SpeedRecord.class), this.owner.getMetrics$connect_client_release(), scopeContext3);
                }
            default: {
                    LocalTimeRange scopeContext4 = (LocalTimeRange) obj;
                    // Reached for every kind other than 0, 1 and 2, including negative values.
                    return new SeriesAggregationProcessor(ClassRefs.classOf(StepsCadenceRecord2.class), this.owner.getMetrics$connect_client_release(), scopeContext4);
                }
        }
    }
}
