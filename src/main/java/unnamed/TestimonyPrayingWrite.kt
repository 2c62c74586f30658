package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch

/**
 * Marks or unmarks a user as praying for a testimony: the user's entry under
 * testimonyPraying/{uid}/posts and the testimony's prayingCount change in one batch.
 */
class TestimonyPrayingWrite(
    private val prayed: Boolean,
    private val prayingRef: DocumentReference,
    private val testimonyRef: DocumentReference,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        if (prayed) {
            batch.set(prayingRef, mapOf("createdAt" to System.currentTimeMillis()))
            batch.update(testimonyRef, "prayingCount", FieldValue.increment(1))
        } else {
            batch.delete(prayingRef)
            batch.update(testimonyRef, "prayingCount", FieldValue.increment(-1))
        }
    }
}
