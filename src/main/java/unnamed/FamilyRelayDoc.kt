/*
 * Data holder for a family relay group with defaulted fields; its only logic picks the current
 * holder's uid from memberUids.
 */
package unnamed

data class FamilyRelayDoc(
    val name: String = "",
    val memberUids: List<String> = emptyList(),
    val memberNames: List<String> = emptyList(),
    val inviteCode: String = "",
    val createdBy: String = "",
    val currentHolderIndex: Int = 0,
    val streakDays: Int = 0,
    val lastBatonPassAt: Long = 0L,
    val lastBatonPassDate: String = "",
    val createdAt: Long = 0L
) {
    fun getCurrentHolderUid(): String {
        // coerceAtLeast(1) avoids a modulo by zero on an empty list, and mod stays non-negative:
        // index -1 with 3 members gives 2.
        val size = memberUids.size.coerceAtLeast(1)
        return memberUids.getOrNull(currentHolderIndex.mod(size)) ?: ""
    }
}
