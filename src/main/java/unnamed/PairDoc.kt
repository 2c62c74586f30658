package unnamed

/** Stored document of a pair: its member uids, owner, invite code and creation time. */
data class PairDoc(
    val memberUids: List<String> = emptyList(),
    val ownerUid: String = "",
    val inviteCode: String = "",
    val createdAt: Long = 0L,
)
