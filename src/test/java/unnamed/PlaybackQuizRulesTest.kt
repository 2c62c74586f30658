/*
 * Covers two sets of rules. The daily quiz goes through AppViewModel's DataStore and BibleQuiz's
 * pure functions. Listening goes through BibleListeningController, the singleton whose state the
 * tests seed and read, and BibleListeningService, reached through start intents. The controller is
 * reset after every test so no session leaks into the next one. The quota tests seed the
 * "bible_listening" SharedPreferences with a day and a used count, then check whether the service
 * was started.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.audio.BibleListeningService
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The daily Bible quiz (what a result saves, the streak, the day's questions) and Bible listening (free quota, the notification's buttons). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackQuizRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every day key in these tests is derived from this date with DayKeys.shift, so they hold on
     * any run date.
     */
    private val today = LocalDate.now().toString()

    /**
     * Runs the work posted to the main looper.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @After
    fun endListening() = BibleListeningController.reset()

    @Test
    fun aQuizResultIsSavedOnceADayWithItsPointsAndReadBackBesideTheEarlierDays() {
        val model = AppViewModel(context)
        val yesterday = DayKeys.shift(-1, today)
        val twoDaysAgo = DayKeys.shift(-2, today)
        /** Runs [block] off the main thread (the view model's store edits run there) and waits for it. */
        fun <T> offMain(block: suspend () -> T): T {
            // While the thread runs, the main looper is idled so that main-thread work the block
            // needs can proceed. The wait is at most 500 rounds of 20 ms.
            val done = AtomicBoolean(false)
            var result: T? = null
            Thread { runBlocking { result = block() }; done.set(true) }.start()
            repeat(500) { if (!done.get()) { idle(); Thread.sleep(20) } }
            @Suppress("UNCHECKED_CAST") return result as T
        }
        // Clears the store and seeds two valid earlier days plus two entries that reading must
        // drop.
        offMain { model.dataStore.edit { p: MutablePreferences -> p.clear(); p[PrefKeys.QUIZ_LOG] = "$twoDaysAgo:1|$yesterday:3|junk|$today-1:7" } }
        fun state() = model.uiState.value
        fun points() = offMain { model.dataStore.data.first()[PrefKeys.REWARD_POINTS] }
        // The second argument does not set the points: 20 is passed here, yet 10 are saved.
        model.recordBibleQuizResult(2, 20)
        // Polls until today's answer appears in the state.
        repeat(300) { if (state().quizAnswers[today] == null) { idle(); Thread.sleep(20) } }
        // Two right answers weigh 10 points; malformed entries and an index past 3 are dropped on reading.
        assertEquals(mapOf(twoDaysAgo to 1, yesterday to 3, today to 2), state().quizAnswers)
        assertEquals(10, points())
        // A second result the same day changes neither the log nor the points.
        model.recordBibleQuizResult(3, 12)
        // Nothing should change, so the test waits a fixed 40 rounds instead of polling for a
        // change.
        repeat(40) { idle(); Thread.sleep(20) }
        assertEquals(listOf<Any?>(2, 10), listOf(state().quizAnswers[today], points()))
    }

    @Test
    fun theQuizStreakCountsBackFromYesterdayWhileTodayIsOpenAndStopsAtAMissedDay() {
        val days = (0..4).map { DayKeys.shift(-it, today) }
        // Index 0 is today and each next index is a day earlier. With today unanswered, the streak
        // counts yesterday and the two days before it: 3.
        assertEquals(3, BibleQuiz.countPrecedingKeys(today, setOf(days[1], days[2], days[3])))
        // Today and yesterday count 2. The gap at two days back stops the count, although three
        // and four days back are present.
        assertEquals(2, BibleQuiz.countPrecedingKeys(today, setOf(days[0], days[1], days[3], days[4])))
        // Without yesterday the streak is 0, whatever earlier days hold.
        assertEquals(0, BibleQuiz.countPrecedingKeys(today, setOf(days[2], days[3])))
        // Perfect days weigh more than the plain five points a question.
        assertEquals(listOf(0, 5, 10, 25), (0..3).map { BibleQuiz.weight(it) })
    }

    @Test
    fun everyQuestionComesUpOnceBeforeTheDailyOrderRepeats() {
        // The quiz card reads three consecutive slots of LOOKUP a day, so each index appears once.
        assertEquals(BibleQuiz.QUESTIONS.indices.toList(), BibleQuiz.LOOKUP.sorted())
    }

    @Test
    fun listeningStartsWithoutAnUnlockOnlyWhileTodaysSixFreeVersesLast() {
        val prefs = context.getSharedPreferences("bible_listening", 0)
        // With no books loaded the chapter is empty and the session ends once started.
        ApocryphaCatalog.cachedBooks = arrayListOf()
        // nextStartedService removes the intent it returns, so each call sees only the services
        // started since the last call.
        fun started() = shadowOf(context).nextStartedService?.component?.className
        // Six of today's verses are used, so the start becomes a preview that has already ended
        // and no service is started.
        prefs.edit().putString("day", today).putInt("used", 6).commit()
        BibleListeningController.start(context, "ANCIENT", "Tobit", "Tobit", 1, 1, false)
        val ended = BibleListeningController.state.value
        assertEquals(listOf(false, true, true), listOf(ended.active, ended.preview, ended.previewEnded))
        assertNull(started())
        // With five used, one free verse is left and the service starts.
        prefs.edit().putInt("used", 5).commit()
        BibleListeningController.start(context, "ANCIENT", "Tobit", "Tobit", 1, 1, false)
        assertEquals(BibleListeningService::class.java.name, started())
        // Yesterday's count does not hold today back.
        prefs.edit().putString("day", DayKeys.shift(-1, today)).putInt("used", 6).commit()
        BibleListeningController.start(context, "ANCIENT", "Tobit", "Tobit", 1, 1, false)
        assertEquals(BibleListeningService::class.java.name, started())
        // Restores the catalog cache so later code loads books again.
        ApocryphaCatalog.cachedBooks = null
    }

    /**
     * Builds the service with an intent carrying the action, runs onCreate, delivers one start
     * command, and returns the service.
     */
    private fun sendToService(action: String) =
        Robolectric.buildService(BibleListeningService::class.java, Intent(action)).create().startCommand(0, 1).get()

    @Test
    fun theNotificationsStopEndsTheSessionAndServiceKeepingSpeedAndRepeat() {
        BibleListeningController.mutableState.value = ReaderState(active = true, playing = true, translation = "ANCIENT",
            book = "Tobit", chapter = 2, verse = 4, speed = 1.5f, repeat = 2)
        val service = sendToService("com.alvalio.app.bible.STOP")
        val state = BibleListeningController.state.value
        // STOP clears active, playing, the book and the verse, but speed 1.5 and repeat 2 stay.
        assertEquals(listOf<Any?>(false, false, "", 0, 1.5f, 2), listOf(state.active, state.playing, state.book, state.verse, state.speed, state.repeat))
        // The service also stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theNotificationsToggleStopsReadingButKeepsTheControlsAndNeverResumesAnEndedPreview() {
        BibleListeningController.mutableState.value = ReaderState(active = true, playing = true, translation = "ANCIENT",
            book = "Tobit", chapter = 2, verse = 4, preview = true)
        sendToService("com.alvalio.app.bible.TOGGLE")
        val paused = BibleListeningController.state.value
        // TOGGLE pauses a playing preview, keeping it active and at verse 4.
        assertEquals(listOf<Any?>(true, false, 4), listOf(paused.active, paused.playing, paused.verse))
        val ended = ReaderState(active = true, translation = "ANCIENT", book = "Tobit", chapter = 2, verse = 3, preview = true, previewEnded = true)
        BibleListeningController.mutableState.value = ended
        sendToService("com.alvalio.app.bible.TOGGLE")
        // On a preview that has already ended, TOGGLE leaves the state exactly as it was.
        assertEquals(ended, BibleListeningController.state.value)
    }
}
