package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction

/**
 * Takes the member [groupBatchRef] out of the group at [ref] (a document of [collection]) for the
 * admin [adminUid]. The uid leaves memberUids, and the name at the same place leaves memberNames
 * where the group keeps names beside the uids; that is why it runs as a transaction. A group
 * whose owner is removed passes to the admin.
 */
class DocumentOwner(
    private val ref: DocumentReference,
    private val groupBatchRef: String,
    private val adminUid: String,
    private val collection: String,
) : Transaction.Function<Unit> {
    override fun apply(transaction: Transaction) {
        val group = transaction.get(ref)
        val memberUids = (group.get("memberUids") as? List<*>).orEmpty()
        val index = memberUids.indexOf(groupBatchRef)
        if (index < 0) return
        transaction.update(ref, "memberUids", memberUids.filterIndexed { i, _ -> i != index })
        val memberNames = group.get("memberNames") as? List<*>
        if (memberNames != null && index < memberNames.size) {
            transaction.update(ref, "memberNames", memberNames.filterIndexed { i, _ -> i != index })
        }
        val ownerField = when (collection) {
            "cycleCircles" -> "moderatorUid"
            "familyRelays", "faithLeagues" -> "createdBy"
            else -> "ownerUid"
        }
        if (group.getString(ownerField) == groupBatchRef) transaction.update(ref, ownerField, adminUid)
    }
}
