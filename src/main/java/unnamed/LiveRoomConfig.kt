package unnamed

/** What a live room is for: talking together, or walking together while talking. */
enum class RoomType {
    TALK,
    WALK,
}

/**
 * A live room as the rooms endpoint hands it out on join or start (see LiveRoomParser.parseRoom):
 * the room id, the LiveKit server url and access token, the caller's role (1 host, 2 co-host,
 * 3 speaker, 4 listener), the title, the kind, the host's uid and whether anyone may open the mic.
 */
data class LiveRoomConfig(
    @JvmField val rid: String,
    @JvmField val url: String,
    @JvmField val token: String,
    @JvmField val role: Int,
    @JvmField val title: String,
    @JvmField val kind: RoomType,
    @JvmField val hostUid: String,
    @JvmField val openMic: Boolean,
)
