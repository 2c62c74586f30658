/*
 * Circle record whose fields all have defaults, so it can be built with no arguments.
 */
package unnamed

data class CycleCircleDoc(
    val name: String = "",
    val memberUids: List<String> = emptyList(),
    val memberNames: List<String> = emptyList(),
    val inviteCode: String = "",
    val moderatorUid: String = "",
    val createdAt: Long = 0L
)
