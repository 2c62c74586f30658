/*
 * Builds a TOTAL aggregate metric of data type "Nutrition" for the field named str. The given
 * function converts each double reading into the metric's value type.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;

import kotlin.jvm.functions.Function1;

public abstract class NutritionMetricFactory {
    public static AggregateMetric createNutritionInfo(String str, Function1 function1) {
        return new AggregateMetric((AggregateMetric.Converter.FromDouble) function1::invoke, "Nutrition", AggregateMetric.AggregationType.TOTAL, str);
    }
}
