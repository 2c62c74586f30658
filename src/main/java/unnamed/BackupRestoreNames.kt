// Names the restore coroutine (BackupRestoreCoroutine.kt) calls on the backup and the baby log.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The shared-preference files a backup carries (CloudBackup's own list). */
val CloudBackup.sharedPrefsNames: List<String> get() = backupSharedPrefsNames

/**
 * The main store's edit in a restore: the payload's "main" section written over the stored
 * preferences, minus the keys backups leave out, as CloudBackup.restoreBackup writes it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RestorePrefsEdit(payload: JSONObject, scope: CoroutineScope, completion: Continuation<*>?): suspend (MutablePreferences) -> Unit =
    { prefs -> CloudBackup.restoreMain(prefs, payload.optJSONObject("main")) }

/** Edits the baby-log store with [transform] (the restore's MultiActionFunction kind 10). */
suspend fun BabyLogRepository.updateData(context: Context, transform: (MutablePreferences) -> Any?) =
    editPreferences(context) { transform(it) }

/** Schedules the daily cloud backup (KEEP leaves a running schedule alone). */
fun CloudBackup.scheduleSync(context: Context) = scheduleBackup(context)

/** After a restore, the backup state is read again from the vault preferences the restore wrote. */
fun CloudBackup.markRestored(context: Context) = refreshState(context)
