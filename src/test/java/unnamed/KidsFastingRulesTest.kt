package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.ReminderReceiver
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parent PIN and kid profiles of the kids screens, and the fast: its start, its end, its goal alarm and the notice it posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KidsFastingRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val am = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val nm = context.getSystemService(NotificationManager::class.java)
    private val store = context.dataStore("alvalio_prefs")

    /** Runs [block] off the main thread (the view model's own store edits run there) and waits for it. */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = AtomicReference<Result<T>>()
        Thread { result.set(runCatching { runBlocking { block() } }) }.start()
        repeat(500) { if (result.get() == null) { idle(); Thread.sleep(20) } }
        return result.get().getOrThrow()
    }

    private fun prefs(): Preferences = offMain { store.data.first() }

    private fun edit(block: (MutablePreferences) -> Unit) = offMain { store.edit { block(it) } }

    private fun waitFor(done: () -> Boolean) = repeat(300) { if (!done()) { idle(); Thread.sleep(20) } }

    /** The trigger time of the fast's goal alarm, or null when none is armed. */
    private fun fastAlarm(): Long? = am.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == "com.alvalio.app.alarm.FAST" }?.triggerAtTime

    private fun broadcast(action: String) = context.sendBroadcast(Intent(action).setComponent(ComponentName(context, ReminderReceiver::class.java)))

    @Test
    fun parentPinTakesOnlyFourDigitsAndChecksAgainstTheStoredSalt() {
        val model = AppViewModel(context)
        edit { it.remove(PrefKeys.KIDS_PIN_SALT); it.remove(PrefKeys.KIDS_PIN_HASH) }
        assertEquals(false, offMain { model.verifyKidsPin("1234") })
        model.setKidsPin("1234")
        waitFor { prefs()[PrefKeys.KIDS_PIN_HASH] != null }
        val salt = prefs()[PrefKeys.KIDS_PIN_SALT]
        assertEquals(listOf(true, false), offMain { listOf(model.verifyKidsPin("1234"), model.verifyKidsPin("4321")) })
        // A code that is not four digits leaves the stored PIN as it was.
        model.setKidsPin("12a4")
        model.setKidsPin("12345")
        idle()
        assertEquals(listOf(salt, true), listOf(prefs()[PrefKeys.KIDS_PIN_SALT], offMain { model.verifyKidsPin("1234") }))
        // A new PIN gets a new salt, and the old PIN no longer opens.
        model.setKidsPin("9876")
        waitFor { prefs()[PrefKeys.KIDS_PIN_SALT] != salt }
        assertEquals(listOf(true, false), offMain { listOf(model.verifyKidsPin("9876"), model.verifyKidsPin("1234")) })
    }

    @Test
    fun kidProfilesAreAddedAndRemovedByTheirId() {
        val model = AppViewModel(context)
        edit { it.remove(PrefKeys.KIDS_PROFILES) }
        @Suppress("UNCHECKED_CAST")
        fun kids() = DevotionalContent.fromJson(prefs()[PrefKeys.KIDS_PROFILES]) as List<UserProfile2>
        model.addKidProfile("Ann", 6, "a")
        waitFor { kids().size == 1 }
        model.addKidProfile("Ben", 9, "b")
        waitFor { kids().size == 2 }
        val ids = kids().map { it.id }
        model.removeKidProfile(ids[0])
        waitFor { kids().size != 2 }
        assertEquals(ids.drop(1), kids().map { it.id })
    }

    @Test
    fun startingAFastArmsItsGoalAlarmAndOnlyCompletingItCountsWithPoints() {
        val model = AppViewModel(context)
        edit { it[PrefKeys.FASTS_DONE] = 2 }
        val before = System.currentTimeMillis()
        model.startFast(16)
        waitFor { fastAlarm() != null }
        val start = prefs()[PrefKeys.FAST_START] ?: 0L
        assertEquals(listOf(true, 16, start + 16 * 3_600_000L), listOf(start >= before, prefs()[PrefKeys.FAST_GOAL_HOURS], fastAlarm()))
        waitFor { model.uiState.value.fastStartMs == start }
        model.endFast()
        waitFor { fastAlarm() == null }
        assertEquals(listOf<Any?>(null, 0L, 2), listOf(fastAlarm(), prefs()[PrefKeys.FAST_START], prefs()[PrefKeys.FASTS_DONE]))
        // Completing at the goal counts the fast, with twice its goal hours in points.
        edit { it[PrefKeys.REWARD_POINTS] = 5 }
        model.startFast(16)
        waitFor { model.uiState.value.fastStartMs > start }
        model.completeFast()
        waitFor { fastAlarm() == null && prefs()[PrefKeys.FAST_START] == 0L }
        assertEquals(listOf<Any?>(null, 0L, 3, 37), listOf(fastAlarm(), prefs()[PrefKeys.FAST_START], prefs()[PrefKeys.FASTS_DONE], prefs()[PrefKeys.REWARD_POINTS]))
    }

    @Test
    fun storedFastCompletesHalfADayPastItsGoalAndIsDroppedWhenItStartsAhead() {
        val model = AppViewModel(context)
        val now = System.currentTimeMillis()
        /** Stores a 16-hour fast started at [start] and runs the fasting card's check once the state holds it. */
        fun check(start: Long): List<Any?> {
            edit { it[PrefKeys.FAST_START] = start; it[PrefKeys.FAST_GOAL_HOURS] = 16; it[PrefKeys.FASTS_DONE] = 0 }
            waitFor { model.uiState.value.fastStartMs == start }
            offMain { model.syncScheduleCheck() }
            waitFor { prefs()[PrefKeys.FAST_START] == 0L }
            return listOf(prefs()[PrefKeys.FAST_START] == 0L, prefs()[PrefKeys.FASTS_DONE])
        }
        // 16 hours plus half a day: the fast completes and counts.
        assertEquals(listOf(true, 1), check(now - 28 * 3_600_000L - 60_000L))
        assertEquals(listOf(false, 0), check(now - 27 * 3_600_000L))
        // More than five minutes ahead: dropped uncounted; within five minutes it stays.
        assertEquals(listOf(true, 0), check(now + 10 * 60_000L))
        assertEquals(listOf(false, 0), check(now + 4 * 60_000L))
    }

    @Test
    fun fastAlarmPostsTheNoticeOnceTheGoalIsReachedAndReArmsBeforeIt() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = System.currentTimeMillis()
        // Half a minute short of the goal counts as done: the alarm may come a little early.
        edit { it[PrefKeys.FAST_START] = now - 16 * 3_600_000L + 30_000L; it[PrefKeys.FAST_GOAL_HOURS] = 16 }
        broadcast("com.alvalio.app.alarm.FAST")
        waitFor { shadowOf(nm).getNotification(1015) != null }
        val notice = shadowOf(nm).getNotification(1015)
        assertEquals(listOf("Your 16-hour fast is complete 🙌", "faith"),
            listOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), shadowOf(notice.contentIntent).savedIntent.getStringExtra("open_route")))
        // Two minutes short: nothing is posted, the alarm is armed for the goal instead.
        nm.cancelAll()
        val start = now - 16 * 3_600_000L + 120_000L
        edit { it[PrefKeys.FAST_START] = start }
        broadcast("com.alvalio.app.alarm.FAST")
        waitFor { fastAlarm() != null }
        assertEquals(start + 16 * 3_600_000L, fastAlarm())
        assertNull(shadowOf(nm).getNotification(1015))
    }

    @Test
    fun bootReArmsARunningFastAndLeavesOneAlreadyPastItsGoal() {
        val now = System.currentTimeMillis()
        // A goal under one hour counts as one hour.
        edit { it[PrefKeys.FAST_START] = now - 1_800_000L; it[PrefKeys.FAST_GOAL_HOURS] = 0 }
        broadcast(Intent.ACTION_BOOT_COMPLETED)
        waitFor { fastAlarm() != null }
        assertEquals(now - 1_800_000L + 3_600_000L, fastAlarm())
        FastingReminder.scheduleAlarm(context, 0L, 0)
        edit { it[PrefKeys.FAST_START] = now - 3_600_000L }
        offMain { PreloadVoiceLambda(context).invoke() }
        assertNull(fastAlarm())
    }
}
