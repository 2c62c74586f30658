package unnamed

import com.google.firebase.firestore.Exclude

/** 一起读成员文档 */
data class ReadingMemberDoc(
    val displayName: String = "",
    val joinedAt: Long = 0,
    val done: List<Long> = emptyList(),
    val updatedAt: Long = 0
) {
    /** 将 done 转换为 Int 天号列表 */
    @get:Exclude
    val doneDays: List<Int> get() = done.map { it.toInt() }
}
