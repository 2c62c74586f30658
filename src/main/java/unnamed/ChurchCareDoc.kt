/*
 * Firestore document model; the defaults give the no-argument constructor Firestore needs, and
 * unknown fields are ignored.
 */
package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ChurchCareDoc(
    val optIn: Boolean = false,
    val name: String = "",
    val lastActive: String = "",
    val checkedAt: String = "",
    val checkedBy: String = ""
)
