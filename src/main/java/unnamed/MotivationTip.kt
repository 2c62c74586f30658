package unnamed

/** A motivation tip: id, title, a one-line message, a longer explanation and a suggested action. */
data class MotivationTip(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val explanation: String,
    @JvmField val action: String,
)
