/*
 * A Firestore document holding one weekly tally; default values for every field let it be built
 * with no arguments, and @get:Exclude leaves totalScore out of storage (2 acts and 4 other counts
 * score 10).
 */
package unnamed

import com.google.firebase.firestore.Exclude

data class FaithLeagueWeeklyStatDoc(
    val displayName: String = "",
    val serviceActs: Int = 0,
    val prayerCount: Int = 0,
    val devotionalCount: Int = 0,
    val verseCount: Int = 0,
    val shared: Boolean = false,
) {
    /** Total score; each service act counts three times. */
    @get:Exclude
    val totalScore: Int
        get() = serviceActs * 3 + prayerCount + devotionalCount + verseCount
}
