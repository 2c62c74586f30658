package unnamed

import com.google.firebase.firestore.Exclude

/** 邀请码文档 */
data class InviteCodeDoc(
    val type: String = "",
    val targetId: String = "",
    val createdBy: String = "",
    val createdAt: Long = 0,
    val revoked: Boolean = false,
    val expiresAt: Long = 0L,
) {
    /** An expiry time of 0 means the code never expires. */
    val expired: Boolean
        @Exclude get() = expiresAt > 0L && System.currentTimeMillis() > expiresAt
}
