package unnamed

import io.livekit.android.room.participant.LocalParticipant

/**
 * Passes every argument straight to LocalParticipant.store and returns its result unchanged.
 */
suspend fun StorageCoroutine(repository: LocalParticipant, key: String, config: DisplayNameHolder, options: TrackHandle, it: StorageCallback): Any? {
    return LocalParticipant.store(repository, key, config, options, it)
}
