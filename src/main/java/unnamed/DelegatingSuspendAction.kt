/*
 * Awaits the transport's suspending runSuspend, with visibility errors suppressed file-wide so
 * that member can be called here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import io.livekit.android.room.PeerConnectionTransport

suspend fun delegateSuspendAction(session: PeerConnectionTransport) {
    session.runSuspend()
}
