// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

/** Orders documents by a field's value, in Firestore's order of values. */
class Ordering(@JvmField val expr: Field, @JvmField val direction: Direction) : Comparator<DocumentSnapshot> {
    enum class Direction { ASCENDING, DESCENDING }

    override fun compare(a: DocumentSnapshot, b: DocumentSnapshot): Int {
        val order = Query.compare(expr.evaluate(a), expr.evaluate(b))
        return if (direction == Direction.DESCENDING) -order else order
    }
}
