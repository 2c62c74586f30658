/*
 * Runs under Robolectric with a plain Application and checks two rules. The first is that the
 * bicep-curl PoseAnalyzer's opening cue depends on whether a point at key 0 is present. The second
 * is that ListenPlanner sets the morning reminder's delay from the times of recent plays held in
 * HabitNudges.entriesState. The reminder test writes shared preferences and that global state, and
 * it calls initWorkManager first so that WorkManager.getInstance can return the enqueued work.
 */
package unnamed

import android.app.Application
import android.graphics.PointF
import androidx.work.WorkManager
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of the form coach's curl framing and of the hour the listening reminder learns from the plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurlListenReminderRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Every test landmark carries the same 0.9 confidence, so only the positions and the set of
     * keys differ between cases.
     */
    private fun landmark(x: Float, y: Float) = Landmark().apply { point = PointF(x, y); confidence = 0.9f }

    @Test
    fun curlNeedsTheHeadInFrameBesideTheShoulders() {
        fun cue(withNose: Boolean): String {
            val cues = ArrayList<String>()
            // The callback collects every feedback string. single() fails the test unless one
            // invoke produced exactly one cue.
            val analyzer = PoseAnalyzer(PoseMode.BICEP_CURL) { cues.add(it.feedback) }
            val marks = hashMapOf(11 to landmark(100f, 100f), 12 to landmark(200f, 100f), 13 to landmark(100f, 200f), 15 to landmark(100f, 300f))
            // Key 0 is the only difference between the two calls. Without it the cue asks the user
            // to step back, and with it the curl's starting cue follows.
            if (withNose) marks[0] = landmark(150f, 50f)
            PoseFeedbackFunction(analyzer, 0).invoke(DetectorHandle(marks))
            return cues.single()
        }
        assertEquals("Step back so your full body is in frame", cue(false))
        assertEquals("Let your arm hang straight to start", cue(true))
    }

    @Test
    fun listenReminderMovesTowardTheMedianOfTheEarliestPlays() {
        initWorkManager(context)
        // commit writes synchronously, so the on_MORNING flag is already stored when
        // scheduleReminder runs.
        context.getSharedPreferences("listen_planner", 0).edit().putBoolean("on_MORNING", true).commit()
        val today = LocalDate.now()
        val days = (1L..5L).map { today.minusDays(it) }
        // The minutes go to the days in the map's own order, so that order's middle (330) is not the median (480).
        val minutes = days.toCollection(HashSet()).zip(listOf(480, 600, 330, 600, 330)).toMap()
        HabitNudges.entriesState.value = minutes.map { (day, minute) ->
            LogEntry(day.atStartOfDay().plusMinutes(minute.toLong()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "play:bold_morning")
        }
        ListenPlanner.scheduleReminder(context, PrayerSlot.MORNING, today.atStartOfDay())
        // single fails if scheduling left no unfinished listen_morning work or more than one.
        val delay = WorkManager.getInstance(context).getWorkInfosForUniqueWork("listen_morning").get().single { !it.state.isFinished }.initialDelayMillis
        // The median 480 less 5, within 90 minutes of the default 420.
        assertEquals(475 * 60_000L, delay)
    }
}
