package unnamed

/**
 * One message of a coach chat: role is "user" or "assistant", timestamp when it was written (epoch
 * ms). Ids beginning "local-" mark error replies made on the device, which are never sent on.
 */
data class ChatMessage(
    @JvmField val id: String,
    @JvmField val role: String,
    @JvmField val content: String,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
)
