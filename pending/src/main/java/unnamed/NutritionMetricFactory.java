package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;

import kotlin.jvm.functions.Function1;

public abstract class NutritionMetricFactory {
    /**
     * Builds a Nutrition metric entry from the given string and mapping function.
     */
    public static AggregateMetric createNutritionInfo(String str, Function1 function1) {
        return new AggregateMetric(new RecordMapper(function1), "Nutrition", 5, str);
    }
}
