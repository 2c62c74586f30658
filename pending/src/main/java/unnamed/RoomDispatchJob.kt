package unnamed

import io.livekit.android.room.RTCEngine

/**
 * Runs a [PeerSessionDescriptionLambda] for [active] and [limit] through the room's `y`.
 * Returns null if the room has no `y`.
 */
suspend fun dispatchRoomJob(
    room: RTCEngine,
    active: DisplayNameHolder?,
    limit: DisplayNameHolder?
) = room.y?.execute(
    PeerSessionDescriptionLambda(
        active = active,
        limit = limit
    ),
)
