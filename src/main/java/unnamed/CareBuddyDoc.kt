/*
 * Maps a care buddy pairing of two users, and answers whether an id is in the pair and what the
 * other member is called.
 */
package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class CareBuddyDoc(
    val aUid: String = "",
    val aName: String = "",
    val bUid: String = "",
    val bName: String = "",
    val startDate: String = "",
    val createdBy: String = "",
    val callWeeks: Long = 0L,
    val lastCall: String = ""
) {
    /**
     * An empty id never matches, even when a uid field is empty.
     */
    fun has(s: String): Boolean {
        return s.isNotEmpty() && (s == aUid || s == bUid)
    }

    /**
     * Any id other than aUid, including one not in the pair, gets aName.
     */
    fun otherName(s: String): String {
        return if (s == aUid) bName else aName
    }
}
