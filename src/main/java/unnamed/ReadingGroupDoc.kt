/*
 * One reading group's stored fields, all defaulted so a no-argument constructor exists.
 */
package unnamed

data class ReadingGroupDoc(val name: String = "", val planId: String = "", val startDate: String =
        "", val memberUids: List<String> = emptyList(), val inviteCode: String = "",
        val ownerUid: String = "", val createdAt: Long = 0L)
