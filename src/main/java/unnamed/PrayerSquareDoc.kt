package unnamed

/**
 * Every field has a default, so a record can be built without arguments.
 */
@DocumentModel
data class PrayerSquareDoc(val walks: Long = 0L, val lastDay: String = "")
