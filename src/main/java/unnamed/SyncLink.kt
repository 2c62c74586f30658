package unnamed

/**
 * One baby's log shared with a family, at most one per baby: the baby's id, the family id (20
 * lowercase hex characters), the sequence number synced up to (0 before the first sync), the
 * stored share key (base64) and when the share was made, in epoch millis.
 */
data class SyncLink(
    @JvmField val babyId: String,
    @JvmField val familyId: String,
    @JvmField val seq: Long,
    @JvmField val keyText: String,
    @JvmField val createdAt: Long,
)
