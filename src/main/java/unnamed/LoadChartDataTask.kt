/*
 * Sends an SOS, setting alertFlow to Loading and then to Done with the location text and
 * coordinates, which are null when none come back.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun sendSosTask(): suspend CoroutineScope.() -> Unit = {
    SafetySharing.alertFlow.value = Initial.Loading
    val (locationText, latLng) = SafetySharing.sendSos()
    SafetySharing.alertFlow.value = Success.Done(
        locationText = locationText,
        latitude = latLng?.first,
        longitude = latLng?.second
    )
}
