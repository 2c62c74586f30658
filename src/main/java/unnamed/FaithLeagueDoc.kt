/*
 * Immutable data record of a league, its members and its mission.
 */
package unnamed

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 */
data class FaithLeagueDoc(
    val name: String = "",
    val type: String = "SMALL_GROUP",
    val memberUids: List<String> = emptyList(),
    val inviteCode: String = "",
    val createdBy: String = "",
    val weekStart: String = "",
    val mvpUid: String = "",
    val createdAt: Long = 0L,
    val missionName: String = "",
    val missionKm: Int = 0,
    val missionWhy: String = "",
    val missionStart: String = "",
)
