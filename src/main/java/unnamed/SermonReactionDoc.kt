/*
 * Firestore document for one sermon reaction, holding an emoji and a time.
 */
package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class SermonReactionDoc(
    val emoji: String = "",
    val at: Long = 0,
)
