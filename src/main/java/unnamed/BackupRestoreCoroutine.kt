/*
 * Restores app state from a backup JSON payload in a fixed order: DataStore preferences,
 * repository data, listed SharedPreferences files, freedom state, walk files, then cloud settings.
 * Each section is skipped when absent from the payload. Freedom and per-file walk failures are
 * swallowed, while errors from the DataStore and repository updates propagate. The returned Result
 * covers only the final broadcast, so it can fail after everything else has been written.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.alvalio.app.data.ReminderReceiver
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.File

suspend fun restoreBackup(
    scope: CoroutineScope,
    context: Context,
    payload: JSONObject,
    cloudEnabled: Boolean,
    code: String
): Result<Unit> {
    val appContext = context.getApplicationContext()
    // The store is looked up by name on the application context, and RestorePrefsEdit receives the
    // whole payload plus scope.
    val store = DataStores.getDataStore(appContext, "alvalio_prefs")
    store.edit(RestorePrefsEdit(payload, scope, null))

    BabyLogRepository.updateData(appContext, MultiActionFunction(payload, 10))

    val sharedObject = payload.optJSONObject("shared")
    if (sharedObject != null) {
        // Only names in CloudBackup.sharedPrefsNames are restored; other entries under shared are
        // ignored, and a listed file missing from the payload keeps its contents.
        for (prefsName in CloudBackup.sharedPrefsNames) {
            val prefsJson = sharedObject.optJSONObject(prefsName)
            if (prefsJson != null) {
                // clear() runs before the puts, so keys absent from the backup are removed rather
                // than kept beside the restored ones.
                val editor = appContext.getSharedPreferences(prefsName, 0).edit().clear()
                val iterator = prefsJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val array = prefsJson.optJSONArray(key)
                    // Non-array values are skipped, and the key stays removed by the earlier
                    // clear.
                    if (array != null) {
                        // Each entry is stored as [type tag, value]
                        val type = array.optString(0)
                        if (type != null) {
                            // Each hash branch re-checks the exact tag with ==, so an unknown tag
                            // matches nothing and its key is left out; for example ["i", 5] stores
                            // putInt(key, 5).
                            when (type.hashCode()) {
                                3680 -> {
                                    if (type == "ss") {
                                        val values = array.optJSONArray(1)
                                        var set: Set<String>? = null
                                        if (values != null) {
                                            val indices = 0 until values.length()
                                            val list = ArrayList<String>()
                                            for (index in indices) {
                                                list.add(values.optString(index))
                                            }
                                            set = list.toSet()
                                        }
                                        // A missing value array still stores an empty set instead
                                        // of skipping the key, and duplicate strings collapse in
                                        // toSet.
                                        if (set == null) {
                                            set = emptySet()
                                        }
                                        editor.putStringSet(key, set)
                                    }
                                }

                                108 -> {
                                    if (type == "l") {
                                        editor.putLong(key, array.optLong(1))
                                    }
                                }

                                105 -> {
                                    if (type == "i") {
                                        editor.putInt(key, array.optInt(1))
                                    }
                                }

                                102 -> {
                                    if (type == "f") {
                                        editor.putFloat(key, array.optDouble(1).toFloat())
                                    }
                                }

                                115 -> {
                                    if (type == "s") {
                                        editor.putString(key, array.optString(1))
                                    }
                                }

                                98 -> {
                                    if (type == "b") {
                                        editor.putBoolean(key, array.optBoolean(1))
                                    }
                                }
                            }
                        }
                    }
                }
                // commit() writes synchronously, so each file is saved before the next file and
                // the later steps.
                editor.commit()
            }
        }
    }

    var freedom: String? = payload.optString("freedom")
    // An absent or whitespace-only value becomes null, so parsing is skipped.
    if (StringUtils.isBlank(freedom)) freedom = null
    if (freedom != null) {
        // A parse or run failure is swallowed so the remaining sections still restore.
        try {
            val freedomState = RecoveryData.parseState(freedom)
            guardedRunJob(appContext, freedomState)
        } catch (ignored: Throwable) {
        }
    }

    val walks = payload.optJSONObject("walks")
    if (walks != null) {
        val walksDir = File(appContext.getFilesDir(), "walks")
        walksDir.mkdirs()
        val iterator: Iterator<String> = walks.keys()
        while (iterator.hasNext()) {
            val name = iterator.next()
            // Names must be 1 to 60 letters, digits, underscores or hyphens ending in .rt or .pr,
            // so a key like ../x.rt is rejected and cannot point outside walksDir.
            if (Regex("^[A-Za-z0-9_\\-]{1,60}\\.(rt|pr)$").matches(name)) {
                try {
                    // The Base64 text is decoded, passed through
                    // KeystoreEncryptedSerializer.decrypt, then encrypted with ENCRYPTOR before
                    // writing; a failure skips only that file.
                    FileIo.writeBytes(
                        File(walksDir, name),
                        KeystoreEncryptedSerializer.ENCRYPTOR.encrypt(
                            KeystoreEncryptedSerializer.decrypt(
                                Base64.decode(
                                    walks.optString(
                                        name
                                    ), 2
                                )
                            )
                        )
                    )
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    if (cloudEnabled) {
        val normalizedCode = BackupCrypto.normalizeCode(code)
        // Code and cloud flags are saved only when normalizeCode accepts the code; last_at takes
        // the backup's createdAt and last_error is cleared.
        if (normalizedCode != null) {
            CloudBackup.prefs(appContext).edit().putString("code", BackupCrypto.encryptString(normalizedCode))
                .putBoolean("cloud_on", true).putLong(
                    "last_at",
                    payload.optLong("createdAt")
                ).remove("last_error")
                .apply()
        }
        // Sync is scheduled whenever cloud is enabled, even when the code was rejected above.
        CloudBackup.scheduleSync(appContext)
    }
    // Runs on every restore, whatever the cloud state.
    CloudBackup.markRestored(appContext)

    return runCatching {
        appContext.sendBroadcast(
            Intent(
                appContext,
                ReminderReceiver::class.java
            ).setAction("com.alvalio.app.RESTORED")
        )
    }
}
