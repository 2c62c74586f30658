/*
 * Church record with a default for every field, so an empty instance can be built.
 */
package unnamed

data class ChurchDoc(
    val name: String = "",
    val ownerUid: String = "",
    val adminUids: List<String> = emptyList(),
    val memberUids: List<String> = emptyList(),
    val inviteCode: String = "",
    val createdAt: Long = 0L,
    val planCode: String = "",
    val challenge: ChurchChallenge? = null,
    val center: ChurchCenter? = null
) {
    /**
     * Leader needs a non-empty id listed as both admin and member; being an admin alone is not
     * enough.
     */
    fun isLeader(u: String): Boolean {
        return !StringUtils.isNullOrEmpty(u) && adminUids.contains(u) && memberUids.contains(u)
    }
}
