/*
 * Uploads push-update bytes with their events, abandons the call after five seconds, and swallows
 * any error so callers see no failure.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

suspend fun uploadWithTimeout(apiClient: ApiClient, bytes: ByteArray, events: List<*>) {
        try {
            // 5 second timeout
            withTimeoutOrNull(5000L) {
                apiClient.uploadPushUpdatesBytes(bytes, events)
            }
        } catch (e: Throwable) {
            // Upload failures are ignored
        }
    }
