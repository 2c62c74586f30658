package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public abstract class SerializerRegistry2 {
    public static final Object serializers;

    static {
        // Maps each record class, keyed by its Kotlin class, to the avg, min and max metrics read
        // from that class.
        serializers = MapUtils.mapOf(new Pair(Reflection.getOrCreateKotlinClass(MetricRecordOne.class), new AggregateMetricsInfo(MetricRecordOne.avg, MetricRecordOne.min, MetricRecordOne.max)), new Pair(Reflection.getOrCreateKotlinClass(MetricRecordTwo.class), new AggregateMetricsInfo(MetricRecordTwo.avg, MetricRecordTwo.min, MetricRecordTwo.max)), new Pair(Reflection.getOrCreateKotlinClass(StepsCadenceRecord2.class), new AggregateMetricsInfo(StepsCadenceRecord2.RATE_AVG, StepsCadenceRecord2.RATE_MIN, StepsCadenceRecord2.RATE_MAX)));
    }
}
