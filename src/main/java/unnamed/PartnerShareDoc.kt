/*
 * A data class whose fields all have defaults.
 */
package unnamed

data class PartnerShareDoc(
    val displayName: String = "",
    val updatedAt: Long = 0L,
    val streakStart: Long? = null,
    val lastCheckIn: String? = null
)
