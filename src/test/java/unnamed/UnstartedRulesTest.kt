package unnamed

import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.WalkForegroundService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Parts that a job starts: the walk session's calibration sums behind the saved step length, and
 * the cycle settings reset when pregnancy mode is left.
 */
@RunWith(RobolectricTestRunner::class)
class UnstartedRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun storedWalks() = runBlocking {
        WalkRecordsJson.read(DataStores.getDataStore(context, "alvalio_prefs").data.first()[PrefKeys.WALK_RECORDS] ?: "[]")
    }

    /** Runs the main looper until [done] holds, for at most about five seconds. */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun finishedWalkStoresTheStepLengthOfItsCalibrationWindows() {
        val service = Robolectric.buildService(WalkForegroundService::class.java).create().get()
        val now = SystemClock.elapsedRealtime()
        // Ten minutes outdoors with no guess of height (a 0.75 m stride); the calibration windows
        // walked 1000 steps over 800 m where the stride model predicted 750 m, while the whole walk
        // counted 2000 steps over 1000 m.
        service.session = StepTracker(WalkEnvironment.OUTDOOR, RecordParser.FREE_WALK, BodyMetrics(0, 0, 0.0), now, now, true).apply {
            elapsedMillis = 600_000L
            totalSteps = 2000
            odometer = 1000.0
            sumSteps = 1000
            sumDistance = 800.0
            sumEnergy = 750.0
        }
        service.finishWalk()
        idleUntil { storedWalks().isNotEmpty() }
        // 0.75 m scaled by 800 / 750 is 0.8 m.
        assertEquals(listOf(800), storedWalks().map { it.stepMm })
    }

    @Test
    fun aSecondFinishWhileTheWalkIsSavingKeepsTheServiceUntilTheSaveEnds() {
        val service = Robolectric.buildService(WalkForegroundService::class.java).create().get()
        val now = SystemClock.elapsedRealtime()
        service.session = StepTracker(WalkEnvironment.OUTDOOR, RecordParser.FREE_WALK, BodyMetrics(0, 0, 0.0), now, now, true)
        service.finishWalk()
        // Finish pressed again while the walk is being saved
        service.finishWalk()
        assertFalse(shadowOf(service).isStoppedBySelf)
        // the save then stops the service
        idleUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun leavingPregnancyModeResetsTheGoalAndDropsTheDueDate() {
        val model = AppViewModel(context)
        /** Runs [block] off the main thread (the store's own work runs there) and waits for it. */
        fun offMain(block: suspend () -> Unit) {
            val done = AtomicBoolean(false)
            Thread { runBlocking { block() }; done.set(true) }.start()
            repeat(500) { if (!done.get()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        }
        offMain {
            model.dataStore.edit {
                it[PrefKeys.CYCLE_GOAL] = CycleGoal.PREGNANT.name
                it[PrefKeys.PREGNANCY_DUE] = "2027-03-01"
            }
        }
        offMain { model.setCycleMode(context, null) }
        val stored = runBlocking { model.dataStore.data.first() }
        assertEquals(CycleGoal.TRACK.name, stored[PrefKeys.CYCLE_GOAL])
        assertNull(stored[PrefKeys.PREGNANCY_DUE])
    }
}
