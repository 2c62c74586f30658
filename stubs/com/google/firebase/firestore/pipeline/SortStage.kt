// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.RealtimePipeline

/** Sorts the documents by the orderings, the first deciding first. */
class SortStage(@JvmField val orderings: Array<Ordering>, options: Map<String, Any?>) : Stage("sort", options) {
    override fun evaluate(pipeline: RealtimePipeline, inputs: List<DocumentSnapshot>): List<DocumentSnapshot> =
        inputs.sortedWith(orderings.reduce<Comparator<DocumentSnapshot>, Ordering> { order, next -> order.then(next) })

    companion object {
        /** By document path, ascending. */
        @JvmField val BY_DOCUMENT_ID = SortStage(arrayOf(Ordering(Field.DOCUMENT_ID, Ordering.Direction.ASCENDING)), emptyMap())
    }
}
