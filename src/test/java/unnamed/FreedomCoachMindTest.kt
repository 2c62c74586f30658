/*
 * Drives one started app through the Freedom, coach, breath prayer and mind and body routes in a
 * single test. Each case opens a route, presses or types by visible text, and checks the screen or
 * the stores. The cases share the app's stores, so their order matters: the setup case creates the
 * one struggle that the slip case reads with single(), and the urges from earlier cases set the
 * insights counts. Each case body joins its steps with &&, so the first failing step skips the
 * rest.
 */
package unnamed

import android.view.WindowManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Freedom, the daily coach, breath prayer and the mind and body logs, each job through its route in one started app. */
@RunWith(RobolectricTestRunner::class)
class FreedomCoachMindTest {
    @Test
    fun routesDoTheirJobs() = with(StartedApp()) {
        // Reads AppStore's current state on every call, so a check made after a press sees the
        // store as that press left it.
        val freedom = { AppStore.state.value }

        case("freedom setup adds a struggle") {
            open("freedom_setup"); shows("Gambling or betting") && press(root(), "Gambling or betting") && run { idle(); press(root(), "Start my free days") } &&
                shows("Check in for today") && freedom().struggles.size == 1
        }
        case("freedom home's check-in is kept for today") { open("freedom"); press(root(), "Check in for today") && shows("Checked in today") }
        case("an urge ridden out is logged") { open("freedom_urge"); press(root(), "I rode it out") && freedom().urges.singleOrNull()?.outcome == 1 }
        case("a slip keeps the run and starts again") {
            open("freedom_slip"); press(root(), "Start again") && freedom().struggles.single().runs.size == 1 && freedom().urges.any { it.outcome == 3 }
        }
        case("insights count the urges") {
            // Two urges exist by now, one ridden out and one from the slip. After a third, reached
            // out, "came through" is 2, so the slip's outcome 3 is not counted there.
            open("freedom_insights"); shows("Urges logged: 2") && run { open("freedom_urge"); press(root(), "I reached out to someone") } &&
                run { open("freedom_insights"); shows("Urges logged: 3") } && shows("Urges you came through: 2")
        }
        // -1 is the stored reminder hour once the reminder is off.
        case("settings turn the check-in reminder off") { open("freedom_settings"); press(root(), "Off") && shows("No reminder") && freedom().reminderHour == -1 }
        case("the window is secure on Freedom's screens only") {
            val secure = { controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
            // The flag is read on the insights screen before the coach opens, because both reads
            // come from the same activity window.
            open("freedom_insights"); val inside = secure(); open("coach"); inside && shows("Daily Coach") && !secure()
        }
        case("the plan's day is marked read") { open("freedom_plan"); shows("Day 1 of 30") && press(root(), "Mark day 1 read") && shows("Read today. Come back tomorrow.") }
        case("the coach's energy check-in is kept for today") { open("coach"); press(root(), "4") && shows("Checked in today: energy 4 of 5") }
        case("a coach routine started and finished is logged for today") {
            // "179 s left" shows that the countdown has started from the 180 s stretch.
            open("coach"); press(root(), "Start") && shows("1. Stretch · 180 s") && press(root(), "Start") && shows("Pause") && shows("179 s left") &&
                press(root(), "Finish") && shows("Workout complete. Well done.") && run { open("coach"); shows("Done today ✓") }
        }
        case("the breath prayer paces breaths") { open("breath_prayer"); press(root(), "Begin") && shows("Breathe in") && shows("Breathe out") && press(root(), "Stop") }
        case("a lift's sets are saved to the strength log") {
            open("strength_log"); type(root(), "Exercise", "Squat") && type(root(), "Reps", "10") && run { idle(); press(root(), "Add set") } &&
                shows("Sets: 10 reps") && press(root(), "Save lift") && shows("Squat") && (BodyBasicsStore.liftsState.value as List<*>).size == 1
        }
        case("today's drinks are counted in the habits log") { open("habits"); press(root(), "+") && shows("Drinks: 1") }
        case("a weight reading is saved to my numbers") {
            open("numbers"); type(root(), "Weight", "80") && run { idle(); press(root(), "Save reading") } && shows(StreakRewards.todayKey() + ": 80")
        }
        case("the mood check-in keeps today's mood") { open("men_mood"); press(root(), "🙂 Good") && shows("Today: 🙂 Good") }
        case("a mind track's day is marked done and the track moves on") {
            // The done day is stored as a set under the track's key, here {1}, and the list screen
            // counts it as 1 of 7.
            open("mind_tracks"); press(root(), "Comparison") && run { idle(); press(root(), "Mark day 1 done") } && shows("Day 2 of 7") &&
                (BodyBasicsStore.tracksState.value as Map<*, *>)["comparison"] == setOf(1) && run { open("mind_tracks"); shows("1 of 7 days done") }
        }
        assertAll()
    }
}
