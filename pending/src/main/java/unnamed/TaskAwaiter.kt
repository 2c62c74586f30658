package unnamed

import android.location.Location
import kotlinx.coroutines.tasks.await

internal suspend inline fun FusedLocationClient.awaitLatestLocation(): Location? {
    val request = ApiCallBuilder.create()
    request.remoteCall = LocationRemoteCalls.LAST_LOCATION
    // Method key identifying this API call
    request.methodKey = 2414
    val task = this.doApiCall(0, request.build())
    // Suspends until the task completes; the result may be null.
    return task.await()
}
