package unnamed

import org.json.JSONObject

/**
 * What the live room screens show, kept by RoomManager.uiState.
 *
 * status: 0 no room, 1 asking the server for a room, 2 connecting to it, 3 reconnecting after the
 * connection dropped, 4 connected. role: 1 host, 2 co-host, 3 speaker, 4 listener. notice is a
 * message waiting to be shown once; the screen clears it after showing it. After a lost connection
 * group and roomId stay set (with status 0) so the room can be joined again.
 */
data class LiveRoomState(
    @JvmField val status: Int = 0,
    @JvmField val roomId: String? = null,
    @JvmField val group: LiveGroup? = null,
    @JvmField val roomTitle: String = "",
    @JvmField val role: Int = 4,
    @JvmField val currentUid: String = "",
    @JvmField val canSpeak: Boolean = false,
    @JvmField val micEnabled: Boolean = false,
    @JvmField val mutedByHost: Boolean = false,
    @JvmField val handRaised: Boolean = false,
    @JvmField val participants: List<Participant> = emptyList(),
    @JvmField val reactions: List<LiveReaction> = emptyList(),
    @JvmField val audioOutputs: List<AudioOutput> = emptyList(),
    @JvmField val notice: String? = null,
) {
    /** Connected, or reconnecting after a drop. */
    fun isInRoom(): Boolean = status == 3 || status == 4

    /** The role (1 to 4) of the participant with this identity, or 0 when nobody here has it. */
    fun roleOf(identity: String): Int = participants.firstOrNull { it.uid == identity }?.status ?: 0
}

/**
 * One person in the live room. status is the role (1 host, 2 co-host, 3 speaker, 4 listener);
 * handTime is when their raised hand arrived (wall-clock ms), 0 with no hand up; steps is what
 * they share of today's steps, -1 when they share none.
 */
data class Participant(
    @JvmField val uid: String,
    @JvmField val name: String,
    @JvmField val status: Int,
    @JvmField val handTime: Long,
    @JvmField val steps: Long,
    @JvmField val micOn: Boolean,
    @JvmField val speaking: Boolean,
    @JvmField val mutedByHost: Boolean,
)

/** An emoji someone sent, floating over the room until RoomManager removes it again by id. */
data class LiveReaction(
    @JvmField val id: Long,
    @JvmField val emoji: String,
    @JvmField val uid: String,
)

/** The "hs" data message that tells the room the user's hand went up (true) or down. */
class HandRaiseMessage(private val raised: Boolean) {
    fun bytes(): ByteArray = JSONObject().put("t", "hand").put("u", raised).toString().toByteArray(Charsets.UTF_8)
}

/** A message that arrived on the room's "hs" data topic. */
abstract class MessageContent

/** Someone shares today's steps; walking is the "w" flag they sent with them. */
class StepsReport(@JvmField val steps: Long, @JvmField val walking: Boolean) : MessageContent()

/** Someone raised (true) or lowered their hand. */
class HandRaised(@JvmField val raised: Boolean) : MessageContent()

/** The host can't bring the user on stage now. */
object HandDeclined : MessageContent()
