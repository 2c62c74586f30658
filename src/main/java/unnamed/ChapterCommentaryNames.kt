// Names some pieces call (the chapter commentary, ...), pointed at the app's classes.
package unnamed

/** One chapter of a book's commentary as CommentaryCache parses it: its introduction ("i") and its sections ("s"). */
data class ChapterData(val intro: String, val verses: List<VerseData>)

/** The pricing page's lock card heading, as PricingScreen gives it. */
@androidx.compose.runtime.Composable
fun lockHeading() = PricingHeading("\uD83D\uDD12 What the lock means")
