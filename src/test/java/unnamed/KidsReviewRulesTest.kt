/*
 * Checks two things against the app's own code. First, the year review screen's counts, its empty
 * state and the text it shares, from an AppState whose dates fall in this year or last. Second,
 * the repository's testimony writes, read straight back from Firestore: posts and where their
 * owner is kept, prayer counts, and comment counts. The year-review tests draw the screen in a
 * fresh activity and read the visible texts. The Firestore tests read the stored documents
 * directly.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The year review's counts over the year's dates, and testimonies with their prayers and comments, as the in-memory Firestore serves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KidsReviewRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The year is taken at run time, so every fixture date is built relative to it rather than to
     * a fixed year.
     */
    private val year = LocalDate.now().year
    private val db get() = FirebaseFirestore.getInstance()
    private val repo = FirestoreRepository()

    /**
     * Turns a yyyy-MM-dd day into noon local time, so each timestamp sits in the middle of its
     * calendar day. For example, "$year-03-01" becomes the start of that day plus 12 hours.
     */
    private fun at(day: String) = LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 12 * 3_600_000L

    /**
     * A null answered day is stored as 0L; any other day goes through at() like the created day.
     */
    private fun prayer(id: String, created: String, answered: String?, note: String = "") =
        DailyLog(id, "Prayer $id", "", at(created), 0L, 0, "", 0, created, 0, answered?.let { at(it) } ?: 0L, note)

    /**
     * The chapter is fixed at 3, so verse 16 of John reads as "John 3:16" in the shared text.
     */
    private fun highlight(book: String, verse: Int, day: String, note: String) =
        Highlight(book, 3, verse, ThemeColor.GOLD, "For God so loved the world", "KJV", at(day), note, false)

    /**
     * Draws the review with a no-op callback and idles so that composition has settled before
     * texts are read.
     */
    private fun review(state: AppState): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { YearReviewScreen(state) {} }
        idle()
        return activity
    }

    @Test
    fun yearReviewCountsOnlyTheCurrentYearsDaysAndSharesThem() {
        val last = year - 1
        val state = initialAppState().copy(
            activeDays = setOf("$year-01-05", "$year-06-10", "$last-12-31"),
            stepHistory = mapOf("$year-02-01" to 9000, "$year-02-02" to 3000, "$last-12-31" to 50000),
            // Answered this year counts though planted last year; answered last year does not.
            prayerRequests = listOf(prayer("a", "$last-12-01", "$year-03-01", "healed"), prayer("b", "$year-01-02", null),
                prayer("c", "$last-05-01", "$last-06-01", "old")),
            bibleHighlights = listOf(highlight("John", 16, "$year-05-01", "keep"), highlight("John", 17, "$year-04-01", ""),
                highlight("Psalms", 1, "$last-12-30", "older note")),
            quizLog = mapOf("$year-04-01" to 3, "$year-04-02" to 2, "$last-04-01" to 5),
            bibleReadingDay = 8,
            seasonDoors = setOf("advent_$year:1", "advent_$year:2", "advent_$last:3"),
        )
        val activity = review(state)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Your biggest day: 9,000 steps on ${formatWeekdayDate("$year-02-01")}" in shown)
        assertTrue(shown.toString(), "\"Prayer a\": healed" in shown)
        press(activity.window.decorView, "Share my year")
        idle()
        // Sharing starts a chooser, so the shared text is read from the chooser's inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        // Worked totals, this year only. Two active days. Steps are 9,000 + 3,000 = 12,000,
        // dropping last year's 50,000. That is 12000 × 0.762 / 1000 = 9.144 for the distance.
        // Prayer a is the one answered this year. The kept verse is the only highlight from this
        // year with a note. Reading day 8 gives 7 days. Quiz answers are 3 + 2 = 5. Two doors are
        // from this year.
        assertEquals("My Year with God, $year\n🙏 2 days in prayer\n👣 ${formatDistance(state.user.unit, 12000 * 0.762 / 1000.0)} walked (12,000 steps)" +
            "\n🌸 1 prayers answered\n📜 A verse I held onto: John 3:16\n📖 7 days on my Bible reading plan\n🧠 5 quiz answers right" +
            "\n⭐ 2 Advent doors opened", shared)
    }

    @Test
    fun yearReviewStaysEmptyUpToTenThousandStepsWhateverElseWasAnsweredOrRead() {
        val quiet = initialAppState().copy(
            stepHistory = mapOf("$year-01-02" to 10000),
            prayerRequests = listOf(prayer("a", "${year - 1}-12-01", "$year-02-01")),
            bibleReadingDay = 5,
            seasonDoors = setOf("advent_$year:1"),
        )
        val empty = texts(review(quiet).window.decorView)
        assertTrue(empty.toString(), "Your year with God is just beginning." in empty && "Share my year" !in empty)
        // At 10,000 steps the empty state still shows, even with an answered prayer, reading days
        // and a door. One more step crosses the threshold.
        val walked = texts(review(quiet.copy(stepHistory = mapOf("$year-01-02" to 10001))).window.decorView)
        assertTrue(walked.toString(), "Your year with God is just beginning." !in walked && "Share my year" in walked)
    }

    @Test
    fun testimoniesComeNewestFirstUpToTheLimitWithTheirOwnerKeptApart() = runBlocking {
        // The posts are added out of time order, so the result below proves they are sorted by
        // createdAt and not by insertion.
        for ((text, at) in listOf("first" to 9_000_000_000_001L, "third" to 9_000_000_000_003L, "second" to 9_000_000_000_002L)) {
            repo.addTestimony("ts-uid", TestimonyPostDoc(authorName = "Ann", anonymous = text == "third", text = text, createdAt = at))
        }
        @Suppress("UNCHECKED_CAST")
        val posts = callbackFlow<Any?> { TestimonyProducer(repo, 2) }.first() as List<Pair<String, TestimonyPostDoc>>
        assertEquals(listOf("third" to "Anonymous", "second" to "Ann"), posts.map { it.second.text to it.second.displayName() })
        val owner = db.collection("testimonyOwners").document(posts[0].first).get().await()
        assertEquals("ts-uid", owner.get("uid"))
        // The author's uid lives in the testimonyOwners document with the same id, not on the
        // public post.
        assertNull(db.collection("testimonies").document(posts[0].first).get().await().get("uid"))
    }

    @Test
    fun prayingForATestimonyCountsOncePerPrayerAndUnprayingTakesItBack() = runBlocking {
        val ref = db.collection("testimonies").document("tp-post")
        ref.set(TestimonyPostDoc(text = "pray")).await()
        repo.saveTestimonyPrayer("tp-post", "tp-a", true)
        repo.saveTestimonyPrayer("tp-post", "tp-b", true)
        // a prays, b prays, then a takes it back. The count goes 1, 2, 1, and only b's praying
        // record remains.
        repo.saveTestimonyPrayer("tp-post", "tp-a", false)
        assertEquals(1L, ref.get().await().getLong("prayingCount"))
        val praying = { uid: String -> runBlocking { db.collection("testimonyPraying").document(uid).collection("posts").document("tp-post").get().await().exists() } }
        assertEquals(listOf(false, true), listOf(praying("tp-a"), praying("tp-b")))
    }

    @Test
    fun commentsCountOnTheirTestimonyAndADeletedCommentTakesOnlyACountedOneOff() = runBlocking {
        val ref = db.collection("testimonies").document("tc-post")
        ref.set(TestimonyPostDoc(text = "thanks")).await()
        repo.addTestimonyComment("tc-a", "tc-post", TestimonyComment(authorName = "Ann", text = "amen", createdAt = 1L))
        repo.addTestimonyComment("tc-b", "tc-post", TestimonyComment(authorName = "", text = "yes", createdAt = 2L))
        val comments = ref.collection("comments").get().await().documents
        val second = comments.first { it.get("text") == "yes" }.id
        // Each add raises commentCount and sets lastCommentId to the newest comment's id.
        assertEquals(listOf(2L, second), ref.get().await().let { listOf(it.getLong("commentCount"), it.getString("lastCommentId")) })
        assertEquals(mapOf("uid" to "tc-b", "postId" to "tc-post"), db.collection("commentOwners").document(second).get().await().data)
        // With false, the comment document is removed but commentCount stays at 2. Only the call
        // passing true lowers it.
        repo.deleteTestimonyComment("tc-post", second, false)
        assertEquals(1, ref.collection("comments").get().await().documents.size)
        assertEquals(2L, ref.get().await().getLong("commentCount"))
        repo.deleteTestimonyComment("tc-post", comments.first { it.get("text") == "amen" }.id, true)
        assertEquals(1L, ref.get().await().getLong("commentCount"))
    }
}
