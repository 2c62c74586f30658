// Names the heartbeat store, the cloud backup and the account vault call things by.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Every entry the store holds now. */
suspend fun PreferencesRepository.preferences(): Map<Preferences.Key<*>, Any> = preferencesAsMapJob(this)

/** Runs an action whose result is not needed (a MultiCaseAction) as one blocking edit. */
fun PreferencesRepository.runBlockingAction(action: (MutablePreferences) -> Any?) = runBlockingAction { prefs -> action(prefs); Unit }

/** The day of [millis] in the given format (before API 26). */
fun LoaderAniso(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))

/**
 * Turning backup off deletes the backup on the server, then the backup settings on this phone (CloudBackupDeleter);
 * a step that throws (the code's keys not derived) ends in a failure, as a refused delete does.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CloudBackup.clearWalkCache(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching { (CloudBackupDeleter(context, null) as suspend CoroutineScope.() -> Result<Unit>).invoke(this) }.getOrElse { Result.failure(it) }
}

/** Brings the cloud backup up to date. */
suspend fun CloudBackup.sync(context: Context): Result<Unit> = runBackup(context)

/** Hex SHA-256 of the value keyed with the stored step-trust key; null without a valid key. */
fun StepTrustHelper.Companion.computeHash(context: Context, value: String): String? = KIND_ONE.keyedDigest(context, value)

val HttpResponse2.isSuccessful: Boolean get() = isOk

/** The key a backup code yields, under the name the account's reset proof gives it. */
val BackupKeys.accountKey: ByteArray get() = key

/** The derived sign-in password, as the vault's sign-in passes it. */
val BackupMetadata.joinCode: String get() = authPassword

/**
 * What an account operation ends with. The account operations give different kinds (the sign-in an
 * outcome of any kind, the reset a RestoreResult, the password change a Result), so this is their
 * common type.
 */
typealias OperationResult = Any?

/** A backup fetched by its code: found (the backup and when it was made), or failed with a message. */
sealed interface BackupFetch {
    class Found(val backup: JSONObject, val metadata: Long) : BackupFetch

    class Failed(val message: String) : BackupFetch
}

/** A code checked against this phone's: the same code, a backup found, no backup, or a failure. */
sealed interface CodeCheck {
    object SameCode : CodeCheck

    class Found(val backup: JSONObject, val metadata: Long, val code: String) : CodeCheck

    class NoBackup(val code: String) : CodeCheck

    class Failed(val message: String) : CodeCheck
}

/** Fetches and opens the cloud backup of [code] (FetchBackupAction). */
@Suppress("UNCHECKED_CAST")
suspend fun CloudBackup.fetchBackup(code: String): BackupFetch =
    when (val result = withContext(Dispatchers.IO, FetchBackupAction(code, null) as suspend CoroutineScope.() -> Any?)) {
        is SnapshotResult -> BackupFetch.Found(result.snapshot, result.createdAt)
        else -> BackupFetch.Failed((result as LookupSuccess).message)
    }
