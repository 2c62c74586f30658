// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore.model

/** A slash-separated path of a document or collection ("users/u1"), ordered segment by segment. */
data class ResourcePath(private val path: String) : Comparable<ResourcePath> {
    fun canonicalString(): String = path

    override fun compareTo(other: ResourcePath): Int {
        val mine = path.split('/')
        val theirs = other.path.split('/')
        for (i in 0 until minOf(mine.size, theirs.size)) {
            val order = mine[i].compareTo(theirs[i])
            if (order != 0) return order
        }
        return mine.size.compareTo(theirs.size)
    }

    override fun toString(): String = path
}
