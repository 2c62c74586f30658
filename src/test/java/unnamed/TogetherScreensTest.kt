/*
 * One Robolectric test runs seven screen scenarios in order against a single started app, and each
 * `case` block returns a Boolean. The block is built from `&&` chains of open, type, press, shows
 * and idle, so the chain stops at the first step that fails. Before a screen is opened, the
 * repository seeds the data another user would have made: a group, a church or a waiting duel
 * player. The last two cases share state: the tie case reads the duel that the matchmaking case
 * started. For that reason the cases cannot be reordered or run alone.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The together screens' main actions, each through the started app (one app: its singletons stay bound to the first Application). */
@RunWith(RobolectricTestRunner::class)
class TogetherScreensTest {
    @Test
    fun togetherScreensAct() = with(StartedApp()) {
        // The repository writes the other side's documents so the screens find something to join
        // or match with.
        val repository = FirestoreRepository()

        case("a reading group's invite code joins it and its page lists the user") {
            // The pair's first value is not needed; only the invite code is typed into the screen.
            val (_, code) = runBlocking { repository.createReadingGroup("friend-uid", "Ruth", "Psalms in May", "Psalms", "") }
            open("reading_together")
            // `run { idle(); true }` inserts a looper pass into the chain without ending it, so
            // the typed code is settled before Join is pressed.
            shows("No groups yet") && type(root(), "Invite code", code) && run { idle(); true } && press(root(), "Join") && shows("Psalms in May") &&
                press(root(), "Mark today read") && shows("Read today \u2713")
        }
        case("a church's invite code joins it and it is listed as the user's church") {
            val (_, code) = runBlocking { repository.createChurch("pastor-uid", "Pastor John", "Grace Chapel") }
            open("church")
            type(root(), "Invite code", code) && run { idle(); true } && press(root(), "Join") && shows("Grace Chapel") && shows("Pastor John") &&
                run { open("church"); shows("Grace Chapel") }
        }
        case("the prayer wall shares a post, and Pray counts the user as praying") {
            open("testimony_wall")
            press(root(), "+ Share") && run { idle(); type(root(), "What happened\u2026", "My sister is home from hospital") } && run { idle(); press(root(), "Share") } &&
                shows("+ Share") && shows("My sister is home from hospital") && press(root(), "\uD83D\uDE4F Pray \u00B7 0") && shows("\uD83D\uDE4F Praying \u00B7 1")
        }
        case("a started habit circle is listed and takes today's check-in") {
            open("habit_circles")
            type(root(), "Circle name", "Morning walkers") && type(root(), "Daily habit (e.g. \u201cNo phone first hour\u201d)", "Walk ten minutes") &&
                run { idle(); press(root(), "Create & get invite code") } && shows("Morning walkers") && shows("Today: 0 of 1 checked in") &&
                press(root(), "Check in now") && shows("Checked in \u2713") && shows("Today: 1 of 1 checked in")
        }
        case("a saved sermon note is listed and opens") {
            open("sermon_notes")
            press(root(), "+ New note") && run { idle(); type(root(), "Title", "Hope in the storm") } && type(root(), "Notes", "Peace is a person") &&
                run { idle(); press(root(), "Save") } && shows("+ New note") && shows("Hope in the storm") && press(root(), "Hope in the storm") && shows("Peace is a person")
        }
        case("the sermon catalog opens a sermon's text, by sermon and by topic") {
            open("bible_sermons")
            // The by-sermon result is kept before the topics screen is opened, because opening it
            // replaces the screen; it is then joined into the final chain so either path can fail
            // the case.
            val bySermon = press(root(), "When Worry Won't Stop") && run { idle(); texts(root()).any { "Martha, Martha" in it } }
            open("sermon_topics")
            bySermon && press(root(), "Anxiety and worry") && run { idle(); press(root(), "When Worry Won't Stop") } && run { idle(); texts(root()).any { "Martha, Martha" in it } }
        }
        case("Find an opponent starts a duel with a waiting player, and an answered round shows its result") {
            // The queue entry carries the current time, so it is present when Find an opponent is
            // pressed.
            runBlocking { repository.enterDuelQueue(DuelQueueDoc("rival-uid", "Rival", 1000, System.currentTimeMillis())) }
            open("duels")
            // The expected label ends with the user's score out of three and a dash for the
            // opponent, whose answer is not yet in; three looper passes let the result appear.
            press(root(), "Find an opponent") && shows("vs Rival") && shows("Blank 1") && run { idle(); press(root(), "Submit") } &&
                run { repeat(3) { idle() }; texts(root()).any { it.startsWith("Round 1 \u00B7 ") && it.endsWith("you 0/3, them \u2013") } }
        }
        case("a duel both have finished in a tie opens its card to share") {
            runBlocking {
                // This takes the first document in the duels collection, which is the duel the
                // previous case started; it depends on that case running first.
                val duelId = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("duels").get().await().documents.first().id
                // Answers are recorded through the repository for round indices 0, 1 and 2.
                repeat(3) { repository.recordRoundAnswer(duelId, it, false, 1000L, 0) }
            }
            // Two more submits follow the one made in the previous case.
            repeat(2) { idle(); press(root(), "Submit") }
            // The share card opens in a dialog, outside `root()`, so its texts are read from the
            // latest dialog's window.
            shows("Share the tie") && press(root(), "Share the tie") && run { idle(); true } &&
                texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Share the tie", "Square", "Story", "Share", "Close"))
        }
        // Called once, after every case block has been run.
        assertAll()
    }
}
