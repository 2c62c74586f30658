/*
 * Runs the join step on a LiveKit RTCEngine. It records the start time, awaits a response from
 * room.a.l with the server URL, token and both option objects, then copies values from that
 * response into the engine, into the object in room.g and into the data-track handler. The
 * response is returned, so callers get the same object the engine was updated from. Because
 * ensureActive runs right after the await, a cancelled caller stops before any follow-up state is
 * written.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.roomJoinCoroutine(room: io.livekit.android.room.RTCEngine, serverUrl: String, token: String, roomOptions: WN, connectOptions: Vc1): RA0 {
    // Taken before the await, so the same value later stored on room.publisher covers the whole
    // join.
    val startTime = SystemClock.elapsedRealtime()
    room.h = startTime
    // Only a DISCONNECTED engine is moved to CONNECTING; any other state is left as it is.
    if (room.k() == fO.DISCONNECTED) {
        room.s(fO.CONNECTING)
    }
    val response = room.a.l(serverUrl, token, roomOptions, connectOptions)
    ensureActive()
    if (response.K()) {
        room.u = response.C().B()
    }
    val participant = room.g
    if (participant != null) {
        if (AC.a(3, 7) >= 0) {
            Gt0.a(3, "Connected to server, server version: " + response.H() + ", client version: 2.30.0", null)
        }
        if (response.F().A() != null) {
            participant.s(response.F().A())
        } else {
            participant.s(null)
        }
        val s = response.F().z()
        participant.u.b(s)
        val s2 = response.F().y()
        participant.w.b(s2)
        if (response.F().w() != participant.n()) {
            val enabled = response.F().w()
            participant.x.b(enabled)
            val events = participant.r
            participant.n()
            val event = Ac1()
            val scope = participant.q
            events.t(event, scope)
        }
        if (!response.K()) {
            throw FD(8, "server didn't return a local participant", null)
        }
        participant.B.l(response.C())
        val publisher = participant.B
        val codecInfos = response.y()
        synchronized(publisher.Q) {
            publisher.Q.clear()
            val target = publisher.Q
            val videoCodecs = ArrayList<Any?>()
            for (codec in codecInfos) {
                // Example: "video/VP8" splits to ["video", "VP8"] and is kept, "audio/opus" is
                // dropped, and an empty split becomes null and is skipped.
                val parts = StringUtils.split((codec as uz0).w(), charArrayOf('/'), 0, 6).ifEmpty { null }
                val mimeType = parts?.get(0)?.lowercase()
                if (mimeType == "video") {
                    videoCodecs.add(codec)
                }
            }
            target.addAll(videoCodecs)
        }
        if (response.B().isNotEmpty()) {
            for (info in response.B()) {
                participant.i(info, info.B())
            }
        }
    }
    val dataTracks = room.f
    // The stored bytes are used when present; otherwise they are built from the response through
    // the tB0 builder.
    var joinBytes = room.a.t
    if (joinBytes == null) {
        val builder = tB0.Y()
        builder.c()
        tB0.w(builder.b as tB0, response)
        joinBytes = (builder.a() as tB0).c()
    }
    val handler = dataTracks.a()
    if (handler != null) {
        // A failure here is logged and swallowed, so the join still completes.
        try {
            (handler as io.livekit.ffi.RemoteDataTrackManager).handleSfuJoinResponse(joinBytes)
        } catch (e: Exception) {
            Yb2.a(e)
            if (AC.a(4, 7) >= 0) {
                Gt0.a(4, "Failed to handle JoinResponse for data tracks", e)
            }
        }
    }
    val current = room.g
    current?.r()
    room.K = false
    room.J = response.I()
    t31.b(room.d, r21(room, response, roomOptions, null))
    val stats = room.publisher
    if (stats != null) {
        stats.k = startTime
    }
    // room.m() is skipped only when J is true, response.z() is false and L is false.
    if (!room.J || response.z() || room.L) {
        room.m()
    }
    room.a.m()
    return response
}
