package unnamed

/**
 * One timed step of a program day (WorkoutCatalog.buildSessions): the exercise key, its length in
 * seconds, whether it is a rest before the named exercise, and its round of the circuit (0 of 0
 * for warm-up and cool-down).
 */
data class ProgramDay(
    val key: String,
    val seconds: Int,
    val isRest: Boolean = false,
    val round: Int = 0,
    val rounds: Int = 0,
) {
    /** The form WorkoutCatalog writes for a rest step. */
    constructor(seconds: Int, round: Int, rounds: Int, key: String, isRest: Boolean) :
        this(key, seconds, isRest, round, rounds)

    /**
     * The form WorkoutCatalog writes for a move: a mask whose bits 0x4, 0x8 and 0x10 leave isRest,
     * round and rounds at their defaults.
     */
    constructor(seconds: Int, round: Int, rounds: Int, mask: Int, key: String) : this(
        key,
        seconds,
        false,
        if (mask and 0x8 != 0) 0 else round,
        if (mask and 0x10 != 0) 0 else rounds,
    )
}
