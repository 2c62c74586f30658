/*
 * Member record whose properties all default, giving it a no-argument constructor.
 */
package unnamed

data class HabitMemberDoc(
    val displayName: String = "",
    val joinedAt: Long = 0L,
    val figure: Int = 0,
)
