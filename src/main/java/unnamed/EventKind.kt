package unnamed

/** The kinds of sound the sleep-sounds listener counts and keeps clips of (stored by name). */
enum class EventKind {
    COUGH,
    SNORE,
    WHEEZE,
}
