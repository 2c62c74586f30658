package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch

/**
 * Files a user's report on a testimony in one batch: the report document, keyed by the reporter,
 * and, when the report [counts] (the reporter's account is old enough), one more on the
 * testimony's reportCount.
 */
class ReportTransaction(
    private val reportRef: DocumentReference,
    private val counts: Boolean,
    private val testimonyRef: DocumentReference,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        batch.set(reportRef, mapOf("createdAt" to System.currentTimeMillis()))
        if (counts) batch.update(testimonyRef, "reportCount", FieldValue.increment(1))
    }
}
