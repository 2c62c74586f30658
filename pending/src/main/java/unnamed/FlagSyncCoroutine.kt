/*
 * Runs RoomConnectionJobs inside a child coroutineScope only when the session is enabled, waiting
 * for its children; otherwise returns at once.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun FlagSyncCoroutine(session: AnalyticsSession) {
    if (session.enabled) {
        coroutineScope { RoomConnectionJobs(session, session.config) }
    }
}
