/*
 * Imports preferences from an older encrypted file into a DataStore and then removes the file. The
 * bytes are decrypted, parsed with the preferences serializer and merged into the store through
 * edit. The file is deleted only after that edit returns. When reading or decoding fails, the
 * exception's cause chain decides whether the file is kept for a later attempt or deleted. The
 * outer catch swallows any throwable from the edit or the deletion, so the caller never receives
 * an error.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import java.io.File
import okio.Buffer
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlin.coroutines.Continuation

class PreferencesMigrationCoroutine(val file: File, val store: DataStore<Preferences>, continuation: Continuation<Unit>?) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val coroutine = PreferencesMigrationCoroutine(file, store, completion as Continuation<Unit>)
        coroutine.scope = value
        return coroutine
    }

    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as PreferencesMigrationCoroutine).invokeSuspend(Unit)
    }

    override suspend fun invokeSuspend(result: Any?) {
        var failures = 0
        try {
            val preferences: Preferences
            try {
                val bytes = FileIo.readBytes(file)
                val buffer = Buffer()
                val plain = KeystoreEncryptedSerializer.decrypt(bytes)
                buffer.write(plain, 0, plain.size)
                val decoded = PreferencesSerializer.readFrom(buffer)
                // The header test reads the raw file bytes, not the decrypted ones. A file under
                // 32 bytes, or one whose first four bytes differ from MAGIC_HEADER, has its plan
                // keys stripped before import.
                preferences = if (bytes.size < 32 || !Arrays.equals(bytes.copyOfRange(0, 4), KeystoreEncryptedSerializer.MAGIC_HEADER))
                    PlanPreferenceKeys.stripPlanKeys(decoded) else decoded
            } catch (cause: Exception) {
                // Keep the old file unless it is corrupt, undecryptable or older than 30 days
                var t: Throwable? = cause
                // The loop follows at most five links of the cause chain. A BadPaddingException or
                // IllegalBlockSizeException anywhere in those links breaks straight to deletion,
                // whatever the file's age.
                while (true) {
                    if (t == null || failures >= 5) {
                        // The test is on the outermost exception, not the link reached. For
                        // example, a plain IOException on a file last changed 10 days ago returns
                        // and keeps the file, while the same error on a 40-day-old file deletes
                        // it.
                        if (cause !is CorruptionException && System.currentTimeMillis() - file.lastModified() <= 2592000000L) {
                            return
                        }
                        break
                    }
                    if (t is BadPaddingException || t is IllegalBlockSizeException) break
                    t = t.cause
                    failures++
                }
                file.delete()
                return
            }
            store.edit { it += preferences }
            file.delete()
        } catch (e: Throwable) {
        }
    }
}
