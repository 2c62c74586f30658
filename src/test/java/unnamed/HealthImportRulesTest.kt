/*
 * Tests the step guard's first credited burst, the 14-day step ledger, the map tile cache's
 * pruning, freshness and failure backoff, and the restoring of a stored, encrypted Health Connect
 * snapshot. Tile tests write files under the cache's tiles folder and backdate them with
 * setLastModified, which is the age the cache judges by. The snapshot test writes the snapshot,
 * resets the repository's loaded flag and refreshes, so each restore reads the stored text anew.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of the step guard, the map tile cache, and the restored Health Connect snapshot. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HealthImportRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val day = 86_400_000L
    private val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 0, 1, 2, 3)

    /**
     * Makes a tile either from the given bytes or at the given length through setLength with no
     * data written, so the 25 MB tiles cost no writes. The modified time is then set ageMs into
     * the past.
     */
    private fun tile(path: String, ageMs: Long, bytes: ByteArray? = null, length: Long = 0L) =
        File(context.cacheDir, "tiles/$path").apply {
            parentFile!!.mkdirs()
            if (bytes != null) writeBytes(bytes) else RandomAccessFile(this, "rw").use { it.setLength(length) }
            setLastModified(System.currentTimeMillis() - ageMs)
        }

    @Test
    fun stepGuardCreditsAFirstBurstOnlyUpToTheLongBudgetOfFifteenMinutes() {
        context.getSharedPreferences("step_guard", Context.MODE_PRIVATE).edit().clear().commit()
        // 900 s at 3.3 steps a second plus the 90 spare steps: 3060 of 5000 (the short budget allows 4075).
        assertEquals(3060, StepGuard.applySteps(context, 5000))
    }

    @Test
    fun backgroundStepLedgerKeepsItsLatest14DaysWhateverTheirCounts() {
        val days = (1..15).map { "2026-03-%02d".format(it) }
        // Counts fall from 2000 on the 1st to 600 on the 15th, so the day dropped holds the most
        // steps and only its date can decide.
        val ledger = LinkedHashMap(days.withIndex().associate { (i, d) -> d to 2000 - i * 100 })
        assertEquals(days.drop(1).toSet(), StepTracker2.parseStepLedger(StepTracker2.serializeStepLedger(ledger)).keys)
    }

    @Test
    fun tilePruneDropsTempFilesAndTilesOver28DaysThenTheOldestWhileOver60Megabytes() {
        // The temp file is removed even though it is brand new.
        val temp = tile("12/1/1.png.tmp", 0L, png)
        val expired = tile("12/1/2.png", 29 * day, png)
        val kept = tile("12/1/3.png", 27 * day, png)
        TileCache.pruneTileCache(context)
        assertFalse(temp.exists() || expired.exists())
        assertTrue(kept.exists())
        val oldest = tile("12/2/1.png", 3 * day, length = 25L shl 20)
        val middle = tile("12/2/2.png", 2 * day, length = 25L shl 20)
        val newest = tile("12/2/3.png", 1 * day, length = 25L shl 20)
        TileCache.pruneTileCache(context)
        // 75 MB: the 27-day tile and then the oldest 25 MB go, leaving 50 MB.
        assertFalse(kept.exists() || oldest.exists())
        assertTrue(middle.exists() && newest.exists())
    }

    @Test
    fun tileDiskReadServesOnlyTilesUnder7DaysFreshAnyAgeStaleAndDeletesNonPngFiles() {
        val coord = TileCoord(13, 4, 5)
        val file = tile("13/4/5.png", 8 * day, png)
        assertNull(TileCache.readTileBytes(context, coord, acceptStale = false))
        assertArrayEquals(png, TileCache.readTileBytes(context, coord, acceptStale = true))
        file.setLastModified(System.currentTimeMillis() - 6 * day)
        assertArrayEquals(png, TileCache.readTileBytes(context, coord, acceptStale = false))
        // Twenty zero bytes replace the tile. Even with stale tiles accepted, the read returns
        // null and deletes the file.
        file.writeBytes(ByteArray(20))
        assertNull(TileCache.readTileBytes(context, coord, acceptStale = true))
        assertFalse(file.exists())
    }

    @Test
    fun failedTileBackoffStartsAt20SecondsDoublesAndStopsAt5Minutes() {
        val key = "9_9_9"
        TileCache.failedTiles.remove(key)
        // Each wait is until minus the time before the call, rounded to whole seconds by adding
        // 500 before the integer division. Doubling runs 20, 40, 80 and 160 s, and the next 320 s
        // is held at 300 s.
        val waits = (1..6).map {
            val before = System.currentTimeMillis()
            TileCache.recordFailure(key)
            val (count, until) = TileCache.failedTiles.getValue(key)
            assertEquals(it, count)
            (until - before + 500) / 1000 * 1000
        }
        assertEquals(listOf(20_000L, 40_000L, 80_000L, 160_000L, 300_000L, 300_000L), waits)
    }

    @Test
    fun healthSnapshotRestoresStepsOnlyFromVersion2AndDropsOneWithoutItsTime() {
        fun restore(json: String): BillingAccount? {
            context.getSharedPreferences("health_connect", Context.MODE_PRIVATE).edit()
                .putString("snapshot", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(json)).commit()
            // initialized is a static field, set through reflection with a null receiver. Clearing
            // it makes refreshAvailability load the snapshot again instead of keeping the first
            // load.
            HealthSyncRepository::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
            runBlocking { HealthSyncRepository.refreshAvailability(context) }
            return HealthSyncRepository.publicState.value.account
        }
        val body = """"at":1700000000000,"stepsToday":4200,"stepsByDay":{"2024-03-01":9000},"sleep":{"s":1,"e":2,"m":420,"d":60},"rhr":58"""
        val current = restore("{\"sv\":2,$body}")!!
        assertEquals(4200L, current.stepsToday)
        assertEquals(mapOf("2024-03-01" to 9000L), current.stepsByDay)
        assertEquals(420, current.sleep!!.minutes)
        assertEquals(58, current.restingHr)
        // Without sv the snapshot keeps the resting heart rate but gives no steps today and an
        // empty step map.
        val older = restore("{$body}")!!
        assertNull(older.stepsToday)
        assertEquals(emptyMap<String, Long>(), older.stepsByDay)
        assertEquals(58, older.restingHr)
        // A version 2 snapshot with no at field restores no account at all.
        assertNull(restore("""{"sv":2,"stepsToday":4200}"""))
    }
}
