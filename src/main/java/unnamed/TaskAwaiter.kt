package unnamed

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.tasks.await

internal suspend inline fun FusedLocationProviderClient.awaitLatestLocation(): Location? {
    // The last known location, without requesting a new fix
    val task = this.lastLocation
    // Suspends until the task completes; the result may be null.
    return task.await()
}
