package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.impl.platform.aggregate.AggregationExtensionsKt;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.time.TimeRangeFilter;

import java.util.Set;

/**
 * Health Connect's internal members of an AggregateRequest and its platform-support check, which
 * Kotlin outside connect-client cannot name: Java reaches them by their JVM names.
 */
public abstract class AggregateRequestInternals {
    public static TimeRangeFilter timeRangeFilter(AggregateRequest request) {
        return request.getTimeRangeFilter$connect_client_release();
    }

    public static Set<DataOrigin> dataOriginFilter(AggregateRequest request) {
        return request.getDataOriginFilter$connect_client_release();
    }

    public static Set<AggregateMetric<?>> metrics(AggregateRequest request) {
        return request.getMetrics$connect_client_release();
    }

    public static boolean isPlatformSupportedMetric(AggregateMetric<?> metric) {
        return AggregationExtensionsKt.isPlatformSupportedMetric(metric);
    }
}
