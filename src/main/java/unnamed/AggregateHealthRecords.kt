/*
 * Builds a platform AggregateRecordsRequest from a Jetpack AggregateRequest and suspends until the
 * platform manager reports its result through the continuation.
 */
package unnamed

import android.health.connect.AggregateRecordsRequest
import android.health.connect.AggregateRecordsResponse
import android.health.connect.datatypes.DataOrigin
import androidx.health.connect.client.request.AggregateRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs a platform Health Connect aggregation and suspends until its outcome arrives. */
internal suspend fun AggregateHealthRecords(
    client: PlatformHealthClient,
    request: AggregateRequest,
): AggregateRecordsResponse<Any> = suspendCancellableCoroutine { cont ->
    val manager = client.manager
    // The time range is converted first because the builder takes it in its constructor.
    val builder = AggregateRecordsRequest.Builder<Any>(toPlatformTimeFilter(request.timeRange))
    // Each requested origin becomes a package-name filter; an empty list adds no origin filter.
    for (origin in request.dataOrigins) {
        val originBuilder = DataOrigin.Builder()
        originBuilder.setPackageName(origin.packageName)
        builder.addDataOriginsFilter(originBuilder.build())
    }
    // Metrics the platform does not support are dropped without error, so the response holds no
    // values for them.
    request.metrics
        .filter { isPlatformSupported(it) }
        .forEach { builder.addAggregationType(toPlatformAggregationType(it)) }
    // The receiver resumes cont on client.executor with the response or the platform's error.
    manager.aggregate(builder.build(), client.executor, ContinuationOutcomeReceiver(cont))
}
