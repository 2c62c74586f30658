/*
 * A duel queue entry. Every field has a default, so a no-argument constructor also exists.
 */
package unnamed

data class DuelQueueDoc(
    val uid: String = "",
    val displayName: String = "",
    val rating: Int = 1000,
    val queuedAt: Long = 0L,
    val duelId: String = "",
    val matchedUid: String = "",
    val pairedUid: String = "",
    val ready: Boolean = false,
    val mode: String = "",
    val v: Int = 0,
)
