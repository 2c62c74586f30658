// A post of a cycle circle's feed, as the circle pieces call it.
package unnamed

/** One post of a cycle circle's feed, as circlePostsFlow (CirclePostsFlowProducer.kt) builds it from a snapshot. */
data class CommunityPost(
    val id: String,
    val authorUid: String,
    val authorAlias: String,
    val text: String,
    val createdAt: Long,
)
