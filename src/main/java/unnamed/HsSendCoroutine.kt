package unnamed

import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.DataPublishReliability
import org.json.JSONObject

/** Tells the participant [uid] over "hs" that the host declined their raised hand; any failure is ignored. */
internal suspend fun sendHs(client: Room, uid: String) {
    // Catches Throwable, so errors as well as exceptions stay here.
    try {
        val s: LocalParticipant = client.localParticipant
        s.publishData(
            JSONObject().put("t", "decline").toString().toByteArray(),
            DataPublishReliability.RELIABLE,
            "hs",
            listOf(ParticipantIdentity(uid))
        )
    } catch (_: Throwable) {}
}
