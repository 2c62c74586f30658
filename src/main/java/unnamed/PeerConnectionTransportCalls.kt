@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.PeerConnectionTransport

// The name the copy's callers give PeerConnectionTransport.close(), the suspend call that the
// library's closeBlocking lambda makes.
internal suspend fun PeerConnectionTransport.runSuspend() = close()
