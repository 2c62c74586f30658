package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction

/**
 * Deletes one prayer square of a church in a transaction; a square that is already gone is left
 * as it is. The kind and the id of the request that asked for the deletion are not needed to
 * delete it.
 */
class PrayerSquareTransaction(
    kind: Int,
    private val square: DocumentReference,
    requestId: String,
) : Transaction.Function<Unit> {
    override fun apply(transaction: Transaction) {
        if (transaction.get(square).exists()) transaction.delete(square)
    }
}
