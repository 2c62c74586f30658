/*
 * Holds one league member's name, step and workout counts and join time, all defaulted.
 */
package unnamed

data class LeagueMemberDoc(
    val displayName: String = "",
    val steps: Long = 0L,
    val workouts: Int = 0,
    val joinedAt: Long = 0L,
)
