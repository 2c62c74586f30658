package unnamed

/**
 * A recorded clip of one counted sound in a sleep-sounds night: what it was, when it was heard
 * (epoch millis) and the path of its audio file on this phone.
 */
data class SoundClip(
    @JvmField val kind: EventKind,
    @JvmField val at: Long,
    @JvmField val path: String,
)
