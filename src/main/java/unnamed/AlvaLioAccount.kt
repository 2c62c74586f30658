// The account as the vault and the sign-in files call it: AppAccount's checks and keys, and the operations.
package unnamed

import android.content.Context
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * A username and password account over Firebase Auth that keeps the backup code wrapped under a key
 * derived from the password. AppAccount holds the checks and the key derivation; sign-in, reset and
 * password change are the app's flows (accountSignIn, accountRecovery, ChangePasswordTask).
 */
object AlvaLioAccount {
    fun normalizeUsername(username: String): String = AppAccount.normalizeUsername(username)

    fun validateUsername(username: String): String? = AppAccount.validateUsername(username)

    fun validatePassword(password: String, username: String): String? = AppAccount.validatePassword(password, username)

    fun emailFor(username: String): String = AppAccount.emailFor(username)

    /** The fingerprint of a backup code kept beside the account. */
    fun hashCode(code: String): String = AppAccount.hashCode(code)

    fun deriveKeys(username: String, password: String): BackupMetadata = AppAccount.deriveKeys(username, password)

    /** The backup code sealed under the account's wrap key. */
    fun encryptPayload(keys: BackupMetadata, username: String, code: String): ByteArray =
        AppAccount.encryptPayload(keys, username, code)

    fun wrapKey(keys: BackupMetadata, username: String, code: String): ByteArray = encryptPayload(keys, username, code)

    suspend fun signIn(context: Context, username: String, password: String): OperationResult =
        accountSignIn(context, username, password)

    suspend fun reset(context: Context, username: String, recoveryKey: String, newPassword: String): OperationResult =
        accountRecovery(context, username, recoveryKey, newPassword)

    /** The task reads the account's name from this phone, so [username] is not needed. */
    suspend fun changePassword(context: Context, username: String, newPassword: String, oldPassword: String): OperationResult =
        ChangePasswordTask(context, newPassword, oldPassword).run()

    /** Makes the account for this phone's backup code. */
    suspend fun link(context: Context, password: String, username: String): Result<Unit> {
        val code = CloudBackup.getCode(context) ?: return AccountVault.errorResult("Turn backup on again first.")
        return create(context, username, password, code)
    }

    /**
     * Signs in as the new account (with the password derived as for every sign-in), then keeps
     * [code] wrapped under its key, as the reset and the password change do.
     */
    suspend fun create(context: Context, username: String, password: String, code: String): Result<Unit> {
        val u = normalizeUsername(username)
        validateUsername(u)?.let { return AccountVault.errorResult(it) }
        validatePassword(password, u)?.let { return AccountVault.errorResult(it) }
        val keys = deriveKeys(u, password)
        AccountVault.signInAndSave(context, u, keys)?.let { return AccountVault.errorResult(it) }
        AccountVault.storeWrappedKey(context, u, code, wrapKey(keys, u, code))
        AccountVault.syncPendingKey(context)
        AccountVault.refreshState(context)
        return Result.success(Unit)
    }

    /**
     * Checks the password, files the account's deletion request (the deletionRequests document the
     * server acts on), then signs out.
     */
    suspend fun delete(context: Context, password: String): Result<Unit> {
        val username = context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)
            .getString("acct_user", null) ?: return AccountVault.errorResult("You're not signed in.")
        val user = FirebaseAuth.getInstance().currentUser?.takeIf { !it.isAnonymous }
            ?: return AccountVault.errorResult("Sign in again first.")
        try {
            user.reauthenticate(EmailAuthProvider.getCredential(emailFor(username), deriveKeys(username, password).authPassword)).await()
            if (!FirestoreRepository().requestAccountDeletion(user.uid, "1.4.343")) {
                return AccountVault.errorResult("Something went wrong. Try again in a moment.")
            }
        } catch (e: Exception) {
            return AccountVault.errorResult(AccountVault.errorMessage(e))
        }
        AccountVault.signOut(context)
        return Result.success(Unit)
    }
}
