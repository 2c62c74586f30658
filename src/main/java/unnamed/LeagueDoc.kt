/*
 * Describes a league; defaults allow building it with no arguments.
 */
package unnamed

data class LeagueDoc(val tier: Int = 5, val weekStart: String = "", val memberUids: List<String> = emptyList(), val createdAt: Long = 0L)
