/*
 * Requests a single current location fix at balanced power accuracy and suspends until the task
 * completes. Cancelling the token source ends the request, and a null location is returned as is.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import android.location.Location
import kotlinx.coroutines.tasks.await

suspend fun fetchLocation(
    locationClient: FusedLocationProviderClient,
    cancellationSource: CancellationTokenSource
): Location? {
    val location = locationClient
        .getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            cancellationSource.token,
        )
        .await()
    return location
}
