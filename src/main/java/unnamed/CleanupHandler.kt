// Removes the two snapshot listeners of a two-query callbackFlow when its collector closes it (awaitClose).
package unnamed

import com.google.firebase.firestore.ListenerRegistration

/** kind 1 (ActiveDuelFlow's duels) and 2 (partnerLinkFlow's links) both remove first, then second. */
class CleanupHandler(
    private val first: ListenerRegistration,
    private val second: ListenerRegistration,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first.remove()
        second.remove()
    }
}
