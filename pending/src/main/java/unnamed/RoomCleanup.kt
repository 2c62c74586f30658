/*
 * Clears an RTCEngine's connection state while holding its N mutex, so no other holder of N sees
 * it half cleared. The callbacks in publisher and y each run to completion before their fields are
 * nulled. D and B.d are cancelled, C, E and B.c are closed, B.b's action list is emptied, and J
 * ends false.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

class RoomCleanup(private val room: io.livekit.android.room.RTCEngine) {
    suspend fun cleanUp() {
        val room = room
        room.N.withLock {
            room.v.d = null
            room.w.e = null
            val x = room.publisher
            // runBlocking holds this thread until the callback returns, so publisher is nulled
            // only afterwards.
            if (x != null) runBlocking {
                x.invoke(this)
            }
            room.publisher = null
            val y = room.y
            if (y != null) runBlocking {
                y.invoke(this)
            }
            room.y = null
            room.D?.cancel()
            room.D = null
            val closeable = room.C
            closeable?.close()
            room.C = null
            room.z = null
            val t = room.E
            t?.close()
            room.E = null
            room.A = null
            val v = room.B
            v.d?.cancel()
            v.d = null
            val q = v.b
            q.b = null
            val actions = q.c
            actions.clear()
            v.c?.close()
            v.c = null
            room.J = false
        }
    }
}
