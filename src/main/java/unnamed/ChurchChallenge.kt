/*
 * Holds a church step challenge; every field has a default, so it can be built without arguments.
 */
package unnamed

data class ChurchChallenge(
    val title: String = "",
    val goalSteps: Long = 0L,
    val startDate: String = "",
    val endDate: String = "",
    val createdBy: String = "",
    val groups: Boolean = false,
    val cup: Boolean = false
)
