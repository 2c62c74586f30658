package unnamed

/**
 * Every field has a default, so the class has a no-argument constructor.
 */
data class CycleCirclePostDoc(
    val authorUid:  String  = "",
    val authorName: String  = "",
    val text:       String  = "",
    val createdAt:  Long    = 0L,
    val flagged:    Boolean = false,
    val hidden:     Boolean = false,
)
{
    /** The post's document id, set from the snapshot (the posts stream sends it beside the post); not stored. */
    @get:com.google.firebase.firestore.Exclude
    var id: String = ""
}
