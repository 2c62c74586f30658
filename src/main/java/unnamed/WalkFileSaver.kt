/*
 * Saves a walk by writing encrypted temp files that are renamed into the walks directory, then
 * recording the walk in preferences. The stored record keeps hasRoute only if a route file was
 * written, which needs at least two points. Files of walks the preferences edit drops are then
 * deleted. Any failure except cancellation makes save return false.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class WalkFileSaver(
    private val walk: WalkRecord,
    private val walkEntries: List<PrayedPlace>,
    private val context: Context,
    private val rows: List<RoutePoint>,
) {
    private fun walksDir(): File = File(context.filesDir, "walks").also { it.mkdirs() }

    private fun stage(id: String, suffix: String, text: String): File {
        val tmp = File(walksDir(), "$id$suffix")
        FileIo.write(tmp, KeystoreEncryptedSerializer.ENCRYPTOR.encrypt(text.toByteArray(Charsets.UTF_8)))
        return tmp
    }

    suspend fun save(): Boolean {
        val id = walk.id
        if (!FileNames.isValid(id)) return false
        return try {
            if (walkEntries.isNotEmpty()) {
                val pr = stage(id, ".prtmp", LocationJson.toLocationJson(walkEntries))
                // A failed rename of the places file is tolerated and saving continues, unlike the
                // route file below.
                if (!pr.renameTo(File(walksDir(), "$id.pr"))) pr.delete()
            }
            val routeWritten = if (walk.hasRoute && rows.size >= 2) {
                val rt = stage(id, ".tmp", rows.joinToString("\n", transform = RouteLineFormat(25)))
                if (!rt.renameTo(File(walksDir(), "$id.rt"))) {
                    rt.delete()
                    error("rename failed")
                }
                true
            } else false
            val toStore = if (routeWritten) walk else walk.copy(hasRoute = false)
            val orphans = ArrayList<String>()
            DataStoreProvider.get(context, "alvalio_prefs").edit { WalkPrefsUpdate(toStore, orphans).invoke(it) }
            // Remove the files of walks the preferences update dropped.
            orphans.forEach {
                runCatching {
                    File(walksDir(), "$it.rt").delete()
                    File(walksDir(), "$it.pr").delete()
                }
            }
            true
        } catch (e: CancellationException) {
            // Rethrown so cancelling the coroutine is not reported as a false result.
            throw e
        } catch (_: Throwable) {
            false
        }
    }
}
