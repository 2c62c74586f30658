package unnamed

/**
 * A group's live room as its document describes it (RoomParser.parseRoom builds it). status: 1
 * scheduled, 2 live, 3 ended, 4 canceled. Times are epoch ms, 0 when not set.
 */
data class Bar(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val kind: RoomType,
    @JvmField val status: Int,
    @JvmField val hostUid: String,
    @JvmField val hostName: String,
    @JvmField val cohostUids: List<String>,
    @JvmField val speakerUids: List<String>,
    @JvmField val openMic: Boolean,
    @JvmField val locked: Boolean,
    @JvmField val scheduledAt: Long,
    @JvmField val startedAt: Long,
    @JvmField val participantCount: Int,
    @JvmField val hostAwaySince: Long,
    @JvmField val endReason: String,
) {
    /** The role of [uid] in this room: 1 host, 2 co-host, 3 speaker, 4 listener. */
    fun classify(uid: String): Int = when (uid) {
        hostUid -> 1
        in cohostUids -> 2
        in speakerUids -> 3
        else -> 4
    }
}
