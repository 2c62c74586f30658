/*
 * Builds, once at class load, a map from three Health Connect record classes to an
 * AggregateMetricsInfo holding each record's average, minimum and maximum aggregate metrics.
 */
package unnamed;

import androidx.health.connect.client.records.CyclingPedalingCadenceRecord;
import androidx.health.connect.client.records.SpeedRecord;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public abstract class SerializerRegistry2 {
    public static final Object serializers;

    static {
        // Keys are Kotlin class objects from Reflection.getOrCreateKotlinClass, so lookups must
        // use the matching KClass, not a java.lang.Class.
        serializers = MapUtils.mapOf(new Pair(Reflection.getOrCreateKotlinClass(CyclingPedalingCadenceRecord.class), new AggregateMetricsInfo(CyclingPedalingCadenceRecord.RPM_AVG, CyclingPedalingCadenceRecord.RPM_MIN, CyclingPedalingCadenceRecord.RPM_MAX)), new Pair(Reflection.getOrCreateKotlinClass(SpeedRecord.class), new AggregateMetricsInfo(SpeedRecord.SPEED_AVG, SpeedRecord.SPEED_MIN, SpeedRecord.SPEED_MAX)), new Pair(Reflection.getOrCreateKotlinClass(StepsCadenceRecord2.class), new AggregateMetricsInfo(StepsCadenceRecord2.RATE_AVG, StepsCadenceRecord2.RATE_MIN, StepsCadenceRecord2.RATE_MAX)));
    }
}
