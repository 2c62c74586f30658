package unnamed

/** 邀请码文档 */
data class InviteCodeDoc(
    val type: String = "",
    val targetId: String = "",
    val createdBy: String = "",
    val createdAt: Long = 0
)
