package unnamed

import io.livekit.android.room.participant.Participant
import kotlin.time.Duration

/**
 * Java reaches kotlin.time.Duration's toString-impl (on a duration held as its packed long) under a
 * name it can spell.
 */
object DurationFormat {
    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String = duration.toString()
}

/**
 * Java reaches LiveKit's Participant.Identity toString-impl (on an identity held as its string)
 * under a name it can spell.
 */
object IdentityFormat {
    @JvmStatic
    @JvmName("format")
    fun format(identity: Participant.Identity): String = identity.toString()
}
