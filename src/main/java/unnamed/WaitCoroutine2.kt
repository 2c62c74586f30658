/*
 * Suspends only to call SafetySharing.updateTrackingFlag; nothing else happens here.
 */
package unnamed

suspend fun updateSafetyTracking() {
    SafetySharing.updateTrackingFlag()
}
