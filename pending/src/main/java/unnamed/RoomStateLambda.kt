/*
 * Wraps a suspend call to roomSession.awaitState, built from the session, track options, engine
 * handle and enabled flag, as a coroutine body.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RoomStateLambda(@JvmField val roomSession: RoomSession,
        @JvmField val trackOptions: TrackOptions, @JvmField val roomHandle: io.livekit.android.room.RTCEngine,
        @JvmField val enabled: Boolean) : suspend (CoroutineScope) -> Boolean {
  /**
   * A null result is read as false.
   */
  override suspend fun invoke(p1: CoroutineScope): Boolean = roomSession.awaitState(
        RoomStateRequest(null, roomSession, trackOptions, roomHandle, enabled)) as Boolean? ?:
        false
}
