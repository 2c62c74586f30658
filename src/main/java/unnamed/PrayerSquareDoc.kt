/*
 * Firestore record; defaults give a no-arg constructor, extra fields are ignored.
 */
package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class PrayerSquareDoc(val walks: Long = 0L, val lastDay: String = "")
