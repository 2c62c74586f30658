package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Storage routine:
 *  1. Edit the `alvalio_prefs` DataStore
 *  2. Make sure the `walks` directory exists in the app's files dir and pass it to [FileIo.clearDirectory]
 *  3. Run [cacheEvictionCoroutine] on the IO dispatcher
 */
suspend fun initStorage(context: Context) {
    val dataStore = context.getDataStore("alvalio_prefs")
    dataStore.edit { it[StreakRewards.milestones] }
    // mkdirs returns false when the directory already exists; that result is ignored.
    try { val walksDir = File(context.filesDir, "walks").also { it.mkdirs() }
        // Any failure creating or clearing the directory is swallowed, so eviction still runs.
        FileIo.clearDirectory(walksDir) } catch (e: Throwable) {}
    // The caller stays suspended until eviction finishes on the IO dispatcher.
    withContext(Dispatchers.IO) { cacheEvictionCoroutine(context = context) }
}
