/*
 * Restores an account's key from a recovery code. It normalizes the username and code, checks that
 * the signed-in Firebase user matches the username's email, derives a key bundle off the calling
 * thread and looks up any cloud backup for the code. It then wraps, stores and syncs the key, and
 * compares the stored code to pick the outcome.
 */
package unnamed

import android.content.Context

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreWithRecoveryCode(
    private val context: Context,
    private val wrappedKey: String,
    private val rawCode: String,
    private val backupName: String
) {
    /** Restores the signed-in account from a recovery code and reports the outcome. */
    public suspend fun run(): Any {
        val username = AccountKeys.normalizeUsername(wrappedKey)
        // If the code can't be canonicalized, an error is returned before any sign-in check.
        val canon = RecoveryCodes.canonicalizeCode(rawCode)
            ?: return ErrorResult("That isn't a complete recovery code. It has 24 letters and numbers.")
        val u = FirebaseAuth.getInstance().currentUser
        if (u == null || u.isAnonymous || u.email != AccountKeys.emailFor(username)) {
            return ErrorResult("Sign in again first.")
        }
        // withContext moves key derivation to Dispatchers.Default and suspends run until it
        // finishes.
        val keyBundle = withContext(Dispatchers.Default) {
            AccountKeys.deriveKeyBundle(username, backupName)
        }
        val result = CloudBackup.readCode(canon)
        // A lookup success is returned as an error unless its message contains "No backup found",
        // in which case the restore goes on.
        if (result is LookupSuccess && !result.message.contains("No backup found")) {
            return ErrorResult(result.message)
        }
        val wrapped = AccountKeys.wrapKey(keyBundle, username, canon)
        AccountVault.storeWrappedKey(context, username, canon, wrapped)
        AccountVault.syncPendingKey(context)
        AccountVault.refreshState(context)
        // If the stored code differs from canon afterward, a snapshot lookup yields
        // SnapshotRestore and any other result Failure; a match yields RestoreComplete.
        if (CloudBackup.getCode(context) != canon) {
            if (result is SnapshotResult) {
                return SnapshotRestore(result.snapshot, result.info, canon)
            }
            return Failure(canon)
        }
        return RestoreComplete
    }
}
