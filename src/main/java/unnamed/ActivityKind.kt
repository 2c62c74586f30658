package unnamed

/**
 * The kinds of movement the phone's activity recognition reports transitions for (walking,
 * running, on a bicycle, in a vehicle), with the label and emoji the walk summary shows them by.
 */
enum class ActivityKind(@JvmField val label: String, @JvmField val emoji: String, @JvmField val isOnFoot: Boolean) {
    WALKING("Walking", "\uD83D\uDEB6", true),
    RUNNING("Running", "\uD83C\uDFC3", true),
    CYCLING("Cycling", "\uD83D\uDEB4", false),
    VEHICLE("In a vehicle", "\uD83D\uDE97", false),
}
