/*
 * Briefly takes `lock`, then returns an empty list; a non-cancellation failure is logged at level
 * 4 when the level check passes, and also yields an empty list.
 */
package unnamed

class PublishedTracksCollector(tracks: VoiceTrack) {

    val lock: Any = Any()

    suspend fun collectPublishedTracks(): List<Any> {
        return try {
            synchronized(lock) {}
            emptyList()
        } catch (e: Exception) {
            CoroutineErrors.rethrowIfCancellation(e)
            if (LogLevels.compare(4, 7) >= 0) {
                AppLogger.log(4, "Failed to collect published data tracks for sync state", e)
            }
            emptyList()
        }
    }
}
