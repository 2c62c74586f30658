package unnamed

/**
 * Every field has a default, so a no-argument constructor exists.
 */
@Dn0
data class ChurchCareDoc(
    val optIn: Boolean = false,
    val name: String = "",
    val lastActive: String = "",
    val checkedAt: String = "",
    val checkedBy: String = ""
)
