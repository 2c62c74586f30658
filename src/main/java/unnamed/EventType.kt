package unnamed

/** The kinds of entries in the baby log. */
enum class EventType {
    BREAST,
    BOTTLE,
    SOLIDS,
    PUMP,
    SLEEP,
    DIAPER,
    GROWTH;

    /** How the kind is written in the stored log: the constant's own name. */
    @JvmField val code: String = name
}
