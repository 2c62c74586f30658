/*
 * Renders the pacing, walking goal and journey composables in a bare ComponentActivity and reads
 * back their visible texts, and drives AppViewModel and StreakRewards directly for the rules that
 * live in stored data. Each day is written as an ISO date counted back from today, so the records
 * line up with the dates the code computes for today. The plain Application in the config stands
 * in for the app's own Application class.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Rules of the pacing card (its step budget, safe level and morning check), the rest days that keep a streak, the group walking goal and the journey's stop stories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionsPacingRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this is that test's date.
     */
    private val today = LocalDate.now()

    /**
     * For example, day(2) is the ISO date two days before today, such as 2024-05-08 when today is
     * 2024-05-10.
     */
    private fun day(daysAgo: Int) = today.minusDays(daysAgo.toLong()).toString()

    /**
     * Builds a fresh activity for each call and idles after setContent, so the texts are read
     * after the composition has settled.
     */
    private fun shown(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        idle()
        return texts(activity.window.decorView)
    }

    /**
     * The callbacks do nothing, since only the rendered text is checked.
     */
    private fun pacingCard(state: AppState) = shown { PacingCard(state, { _, _ -> }, {}, {}) }

    @Test
    fun safeLevelIsNinetyPercentOfTheMedianOfCalmDaysAMorningCheckFollowed() {
        // Six days, each followed by a morning with fatigue 2; a big day followed by fatigue 4 is no sample.
        val steps = listOf(3000, 3200, 3400, 3800, 4000, 4200)
        // The step day with index i is day(7 - i), and the morning after it is day(6 - i), which
        // the checks for days 1 to 6 cover; day(9)'s 9000 steps are followed by day(8)'s fatigue 4
        // check.
        val history = steps.mapIndexed { i, s -> day(7 - i) to s }.toMap() + (day(9) to 9000)
        val checks = (1..6).map { DayRecord(1, 2, day(it), false) } + DayRecord(1, 4, day(8), false)
        val state = initialAppState().copy(user = UserProfile(stepGoal = 8000), pacingMode = true, stepHistory = history, pacingDays = checks)
        // The median of the even count is the mean of the middle two, 3600; 90% of it is 3240, rounded to 3200.
        val card = pacingCard(state)
        // Passing the card's texts as the message prints everything the card showed if the line is
        // missing.
        assertTrue(card.toString(), "Your usual safe level: 3,200 steps (from 6 days without a crash)." in card)
    }

    @Test
    fun aRestDayOrASevereMorningTakesTheBudgetAndOnlyWalkingPastAQuietDayWarns() {
        fun card(record: DayRecord, steps: Int) = pacingCard(
            initialAppState().copy(pacingMode = true, todaySteps = steps, pacingDays = listOf(record)),
        )
        val rest = card(DayRecord(0, 0, day(0), true), 2000)
        assertTrue(rest.toString(), "Rest day. No step goal, and your streak is safe." in rest)
        assertTrue(rest.toString(), "• You planned a rest day. Your streak is safe." in rest)
        // 2000 steps on a rest day warn and 1500 do not, so the warning starts somewhere above
        // 1500 and at or below 2000.
        assertTrue(rest.toString(), rest.any { it.startsWith("⚠️ You're moving a lot on a rest day.") })
        val quiet = card(DayRecord(0, 0, day(0), true), 1500)
        assertFalse(quiet.toString(), quiet.any { it.startsWith("⚠️") })
        // A pain rating of 5 makes a rest day even though the rest flag is false.
        val severe = card(DayRecord(5, 2, day(0), false), 0)
        assertTrue(severe.toString(), "• A severe pain morning. Rest today; your streak is safe." in severe)
        assertTrue(severe.toString(), "Rest day. No step goal, and your streak is safe." in severe)
    }

    @Test
    fun morningRatingsAndTheRestDayWriteTodaysEntryWithoutLosingEachOther() {
        // A real AppViewModel on the test Application, whose writes reach uiState later.
        val model = AppViewModel(context)
        fun entries(): List<*> {
            // Runs the main looper five times, with short sleeps between, so the pending writes
            // can reach uiState.
            repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return model.uiState.value.pacingDays
        }
        fun waitFor(expected: List<DayRecord>): List<*> {
            // Polls up to 300 times, 10 ms apart, then returns the entries as they are, so a
            // mismatch shows the actual list.
            repeat(300) { if (entries() != expected) Thread.sleep(10) }
            return entries()
        }
        // Ratings are kept within 1..5; an unrated one (0) stays 0.
        model.logPacingCheckIn(9, 0)
        // The fatigue rating of 9 is held to 5.
        assertEquals(listOf(DayRecord(5, 0, day(0), false)), waitFor(listOf(DayRecord(5, 0, day(0), false))))
        model.setPacingBaseline(true)
        // Setting the rest day keeps the ratings already logged for today.
        assertEquals(listOf(DayRecord(5, 0, day(0), true)), waitFor(listOf(DayRecord(5, 0, day(0), true))))
        model.logPacingCheckIn(2, 3)
        // A later check-in replaces both ratings but keeps the rest flag.
        assertEquals(listOf(DayRecord(2, 3, day(0), true)), waitFor(listOf(DayRecord(2, 3, day(0), true))))
    }

    @Test
    fun aPacingRestDayInTheGapKeepsTheStreakOnlyWhilePacingIsOn() {
        // A 5-day streak last kept two days ago, with a pacing record on the gap day, day(1), that
        // carries a rating of 5.
        fun streakAfter(pacing: Boolean): Int {
            val prefs = mutablePreferencesOf()
            prefs[PrefKeys.PRAYER_STREAK] = 5
            prefs[PrefKeys.LAST_PRAYER_DATE] = day(2)
            prefs[PrefKeys.PACING_MODE] = pacing
            prefs[PrefKeys.PACING_DAYS] = PacingDayCodec.encode(listOf(DayRecord(1, 5, day(1), false)))
            StreakRewards.advanceStreak(prefs, PrefKeys.PRAYER_STREAK, PrefKeys.LAST_PRAYER_DATE, day(0), StreakRewards.getSkipDays(prefs))
            return prefs[PrefKeys.PRAYER_STREAK]!!
        }
        // With pacing on, the gap day is skipped and the streak goes from 5 to 6; with it off, the
        // gap breaks the streak and it restarts at 1.
        assertEquals(listOf(6, 1), listOf(streakAfter(true), streakAfter(false)))
    }

    @Test
    fun walkingGoalAddsOtherMembersOfThisGoalToMyStepsSinceItsStart() {
        // A 10 km goal that began two days ago.
        val mission = FaithLeagueDoc(createdBy = "me", missionName = "To the coast", missionKm = 10, missionStart = day(2))
        fun card(annSteps: Long): List<String> {
            // My own doc's 99,999 steps are not what counts: my steps come from stepHistory from
            // day(2) on plus todaySteps, 2,000 plus 1,000, while day(3)'s 9,000 came before the
            // start.
            val members = listOf<Pair<*, *>>(
                Pair("me", MissionStepDoc("Me", 99_999, day(2))),
                Pair("ann", MissionStepDoc("Ann", annSteps, day(2))),
                // Left from an earlier goal.
                Pair("bob", MissionStepDoc("Bob", 100_000, day(30))),
            )
            val ui = initialAppState().copy(
                user = UserProfile(distanceUnit = DistanceUnit.KILOMETERS), firebaseUid = "me", todaySteps = 1000,
                stepHistory = mapOf(day(3) to 9000, day(2) to 2000),
            )
            return shown { MissionCard(mission, members, ui, {}, {}) }
        }
        // My 3,000 steps since the start are 2.286 km; Ann's 5,000 are 3.81 km.
        val walking = card(5000)
        // 2.286 km plus 3.81 km is 6.096 km, shown as 6.1; Bob's doc from day(30) is left out, so
        // 2 are walking.
        assertTrue(walking.toString(), walking.any { it.startsWith("6.1 km of 10 km · 2 walking · since ") })
        assertTrue(walking.toString(), "Your part: 2.3 km" in walking)
        val done = card(11_000)
        // Ann's 11,000 steps are 8.382 km; with my 2.286 km that makes 10.668 km, shown as 10.7
        // and past the 10 km goal.
        assertTrue(done.toString(), "🎉 You made it: 10.7 km of 10 km walked together!" in done)
    }

    @Test
    fun aJourneyStopsStoryShowsOnceTheStepsSinceTheJourneyBeganReachIt() {
        val model = AppViewModel(context)
        fun story(journeySteps: Long, seen: Set<String> = emptySet()): List<String> {
            // todaySteps is 0, so journeyStepsDone alone sets how far the journey has gone.
            val state = initialAppState().copy(activeJourneyId = "emmaus", journeyStepsDone = journeySteps, journeyStopsSeen = seen, todaySteps = 0)
            shown { JourneysScreen(model, state) }
            // The story is read only from a dialog that is still showing; without one the result
            // is an empty list.
            return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()
        }
        // The second stop lies 3 km in: 4,000 steps are 3.048 km, 3,900 are 2.97 km.
        val reached = story(4000)
        assertTrue(reached.toString(), "📍 You reached A Stranger Joins" in reached)
        // Clears the story dialog from the call before, so the next call cannot find it.
        ShadowDialog.reset()
        assertEquals(emptyList<String>(), story(3900))
        // A stop is marked seen by the journey id and the stop's index, 1 for the second stop;
        // once seen, its story does not show again.
        assertEquals(emptyList<String>(), story(4000, setOf("emmaus:1")))
    }
}
