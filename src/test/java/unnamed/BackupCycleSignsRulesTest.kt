package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.io.File
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of which walk files a backup takes within its cap, and how many days of cycle signs the settings keep. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupCycleSignsRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Runs [block] off the main thread (the view model's own store edits run there) and waits for it. */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = AtomicReference<Result<T>>()
        Thread { result.set(runCatching { runBlocking { block() } }) }.start()
        repeat(500) { if (result.get() == null) { idle(); Thread.sleep(20) } }
        return result.get().getOrThrow()
    }

    @Test
    fun backupTakesTheNewestWalkFilesFirstWithinItsCap() {
        val walks = File(context.filesDir, "walks").apply { mkdirs() }
        File(walks, "old.rt").apply { writeBytes(ByteArray(4 shl 20) { 'a'.code.toByte() }); setLastModified(System.currentTimeMillis() - 86_400_000L) }
        File(walks, "new.pr").writeBytes(ByteArray(3 shl 20) { 'b'.code.toByte() })
        // 3 MiB + 4 MiB passes the 6 MiB cap: the newer file goes in, the older one is left out.
        assertEquals(listOf("new.pr"), offMain { CloudBackup.buildBackup(context) }.getJSONObject("walks").keys().asSequence().toList())
    }

    @Test
    fun savedCycleSignsKeepTheNewestFourHundredDays() {
        val model = AppViewModel(context)
        val start = LocalDate.of(2025, 1, 1)
        val stored = JSONArray((0L until 400L).map { JSONObject().put("d", start.plusDays(it).toString()).put("t", if (it == 0L) 95.25 else 96.5) })
        offMain { model.dataStore.edit { it[PrefKeys.CYCLE_SIGNS] = stored.toString() } }
        offMain { SaveSettingsAction(model, CycleDay("2026-06-01", 97.75, 0, 0)).invoke() }
        val saved = offMain { model.dataStore.data.first()[PrefKeys.CYCLE_SIGNS].orEmpty() }
        // 401 days, 400 kept: the new day stays and the oldest one goes.
        assertEquals(listOf(400, true, false), listOf(JSONArray(saved).length(), "97.75" in saved, "95.25" in saved))
    }
}
