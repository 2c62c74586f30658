// Names that pending files of helper part k3 call and no file declares (moves in with that set).
package unnamed

/** One post of a cycle circle's feed, as circlePostsFlow (CirclePostsFlowProducer.kt) builds it from a snapshot. */
data class CommunityPost(
    val id: String,
    val authorUid: String,
    val authorAlias: String,
    val text: String,
    val createdAt: Long,
)
