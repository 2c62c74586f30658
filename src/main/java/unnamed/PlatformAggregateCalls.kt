package unnamed

import android.health.connect.HealthConnectManager
import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.impl.platform.request.toAggregationType
import androidx.health.connect.client.impl.platform.request.toPlatformTimeRangeFilter
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation

// Health Connect's platform-side aggregate (HealthConnectClientUpsideDownImpl.aggregate with
// toPlatformRequest) under the names the bundled copy calls: an AggregateRequest's
// timeRange, dataOrigins and metrics are the request's internal
// timeRangeFilter, dataOriginFilter and metrics; PlatformHealthClient is the client's private pair
// of HealthConnectManager and executor; the rest are connect-client's and core-ktx's own functions.

internal val AggregateRequest.timeRange: TimeRangeFilter
    get() = AggregateRequestInternals.timeRangeFilter(this)

internal val AggregateRequest.dataOrigins: Set<DataOrigin>
    get() = AggregateRequestInternals.dataOriginFilter(this)

internal val AggregateRequest.metrics: Set<AggregateMetric<*>>
    get() = AggregateRequestInternals.metrics(this)

internal class PlatformHealthClient(val manager: HealthConnectManager, val executor: Executor)

internal fun toPlatformTimeFilter(timeRange: TimeRangeFilter) = timeRange.toPlatformTimeRangeFilter()

internal fun isPlatformSupported(metric: AggregateMetric<*>) =
    AggregateRequestInternals.isPlatformSupportedMetric(metric)

internal fun toPlatformAggregationType(metric: AggregateMetric<*>) = metric.toAggregationType()

internal fun <R, E : Throwable> ContinuationOutcomeReceiver(continuation: Continuation<R>): OutcomeReceiver<R, E> =
    continuation.asOutcomeReceiver()
