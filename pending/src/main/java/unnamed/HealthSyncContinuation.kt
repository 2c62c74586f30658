/*
 * Builds one Health Connect aggregate request from an AggregateQuery and suspends the caller until
 * the outcome comes back through an OutcomeReceiverAdapter that wraps the continuation. The
 * request carries the query's time range, one data origin per package name, and the supported
 * metrics. It is then issued on params.executor with the query's grouping.
 */
package unnamed

import android.health.connect.TimeRangeFilter
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the aggregates described by [query] from Health Connect. */
class HealthSyncContinuation(
    private val params: HealthConnectReader,
    private val query: AggregateQuery,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        val manager = params.manager
        BroadcastCompat.ensureAvailable()
        val builder = BroadcastCompat.aggregateRecordsBuilder(
            HealthConnectConverters.toTimeRangeFilter(query.timeRange) as TimeRangeFilter
        )
        for (d in query.dataOrigins) {
            AggregateRequestBuilders.addDataOrigin(
                builder,
                HealthConnectBuilders2.newDataOriginBuilder().apply { HealthConnectBuilders.setOriginPackage(this, d.packageName) }.build()
            )
        }
        // Metrics that AggregateMetrics.isSupported rejects are dropped without error, so the
        // request can carry fewer aggregation types than query.metrics.
        query.metrics.filter { AggregateMetrics.isSupported(it) }
            .forEach { metric -> AggregateRequestBuilders.addAggregationType(builder, HealthConnectConverters.toAggregationType(metric)) }
        HealthConnectCalls.aggregate(manager, builder.build(), query.grouping, params.executor, OutcomeReceiverAdapter(continuation))
    }
}
