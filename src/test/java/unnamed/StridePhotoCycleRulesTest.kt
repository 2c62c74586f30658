package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of a walk's stride by height, the name a photo saved to the gallery gets, and the cycle length the period history teaches. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StridePhotoCycleRulesTest {
    /**
     * A walk's speed from cadence alone strides by the height only where the walk screen counts the
     * height as given (100..230 cm, as its "average adult" note and CommonUtils' BMI take it):
     * 240 cm walks as the average walker, the same as no height.
     */
    @Test
    fun aHeightOutsideTheWalkScreensRangeStridesAsTheAverageWalker() {
        val speed = { heightCm: Int ->
            val tracker = StepTracker(WalkEnvironment.INDOOR, RecordParser.FREE_WALK, BodyMetrics(70, heightCm, 0.0), 0L, 0L, true)
            tracker.distanceSamples.addLast(Pair(0L, 0L))
            tracker.distanceSamples.addLast(Pair(20_000L, 40L))
            tracker.lastSampleTime = 20_000L
            tracker.snapshot(20_000L).speedKmh!!
        }
        assertEquals(speed(0), speed(240), 1e-9)
    }

    /**
     * "Save to Photos" (SaveImageToPhotos) writes through HealthInsightsHelper.saveBitmapToGallery,
     * which names a file "AlvaLio <title> <time>.png" (here with no title).
     */
    @Test
    fun savingToPhotosNamesTheFileAsTheGalleryWriteDoes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val status = mutableStateOf<String?>(null)
        SaveImageToPhotos(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), status)
        val name = shadowOf(context.contentResolver).insertStatements.single().contentValues
            .getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        assertTrue(name, Regex("AlvaLio  \\d+\\.png").matches(name))
    }

    /**
     * The period history teaches the cycle length, as PeriodPreferencesUpdater adds starts: logging
     * a period (the log dialog, logPeriodStart) and removing one (the history card's Remove,
     * deletePeriod, which "recalculates your predicted cycle") learn it from the starts, so three
     * 30-day cycles turn a stored 28 into 30.
     */
    @Test
    fun thePeriodHistoryTeachesTheCycleLengthWhenAStartIsLoggedOrRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val model = AppViewModel(context)
        /** Runs block on the view model's store off the main thread (its own edits run there) and waits for it. */
        fun onStore(block: suspend () -> Unit) {
            val done = AtomicBoolean(false)
            Thread { runBlocking { block() }; done.set(true) }.start()
            repeat(500) { if (!done.get()) { idle(); Thread.sleep(20) } }
        }
        /** Stores the starts (the last is the last period) and a cycle length of 28, runs change, and gives what is stored after it. */
        fun after(starts: String, change: () -> Unit): List<Any?> {
            onStore {
                model.dataStore.edit {
                    it[PrefKeys.PERIOD_STARTS] = starts
                    it[PrefKeys.LAST_PERIOD] = starts.substringAfterLast('|')
                    it[PrefKeys.CYCLE_LENGTH] = 28
                }
            }
            change()
            var stored = emptyList<Any?>()
            repeat(100) {
                if (stored.lastOrNull() != 30) {
                    idle()
                    onStore { model.dataStore.data.first().let { stored = listOf(it[PrefKeys.PERIOD_STARTS], it[PrefKeys.LAST_PERIOD], it[PrefKeys.CYCLE_LENGTH]) } }
                }
            }
            return stored
        }
        val learned = listOf("2026-01-01|2026-01-31|2026-03-02|2026-04-01", "2026-04-01", 30)
        assertEquals(learned, after("2026-01-01|2026-01-31|2026-03-02") { model.logPeriodStart(context, "2026-04-01") })
        assertEquals(learned, after("2026-01-01|2026-01-31|2026-03-02|2026-04-01|2026-04-20") { model.deletePeriod("2026-04-20") })
    }
}
