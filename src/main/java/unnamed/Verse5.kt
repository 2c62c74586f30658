package unnamed

/** A verse for a cycle message: reference, text, and the note that goes with it. */
data class Verse5(
    @JvmField val reference: String,
    @JvmField val text: String,
    @JvmField val note: String,
)
