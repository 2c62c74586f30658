/*
 * Changes the signed-in account's password in Firebase Auth, then re-wraps the locally stored key
 * under the new password. Checks run before any network work: a stored account user, a
 * non-anonymous Firebase user, the password rules, connectivity and a backup code. Each failed
 * check returns an error Result with a message for the user. Both passwords are turned into keys
 * with AlvaLioAccount.deriveKeys, and Firebase receives only their authPassword values.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ChangePasswordTask(private val context: Context, private val newPassword: String, private val currentPassword: String) {
    suspend fun run(): Result<Unit> {
        val context = this.context
        val context2 = context.applicationContext
        val accountUser = context2.getSharedPreferences("hs_vault", 0).getString("acct_user", null)
            ?: return AccountVault.errorResult("You're not signed in.")
        var currentUser = FirebaseAuth.getInstance().currentUser
        // An anonymous Firebase session counts as signed out.
        if (currentUser != null && currentUser.isAnonymous) {
            currentUser = null
        }
        if (currentUser == null) return AccountVault.errorResult("Sign in again first.")
        val passwordError = AlvaLioAccount.validatePassword(this.newPassword, accountUser)
        if (passwordError != null) return AccountVault.errorResult(passwordError)
        // This runs after the rule validation, so a password that breaks the rules reports that
        // error instead.
        if (this.newPassword == this.currentPassword) return AccountVault.errorResult("Choose a password you haven't used here.")
        // Without a ConnectivityManager the device is treated as online.
        val connectivityManager = context.getSystemService("connectivity") as? ConnectivityManager
        // Being online needs an active network whose capabilities report capability 12. No active
        // network or no capabilities means offline.
        val online: Boolean = if (connectivityManager == null) {
            true
        } else {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.hasCapability(12) ?: false
            } else false
        }
        if (!online) return AccountVault.errorResult("You're offline. Everything on this phone still works; connect to the internet to do this.")
        val backupCode = CloudBackup.getCode(context)
            ?: return AccountVault.errorResult("Turn backup on again first.")
        // Key derivation runs on Dispatchers.Default, off the caller's thread, one password after
        // the other.
        val currentKeys = withContext(Dispatchers.Default) { AlvaLioAccount.deriveKeys(accountUser, currentPassword) }
        val newKeys = withContext(Dispatchers.Default) { AlvaLioAccount.deriveKeys(accountUser, newPassword) }
        try {
            val email = AlvaLioAccount.emailFor(accountUser)
            // Reauthentication must succeed before updatePassword runs. A rejected current
            // password surfaces as FirebaseAuthInvalidCredentialsException.
            currentUser.reauthenticate(EmailAuthProvider.getCredential(email, currentKeys.authPassword)).await()
            currentUser.updatePassword(newKeys.authPassword).await()
            // A failed token refresh is ignored and doesn't fail the change.
            try { currentUser.getIdToken(true).await() } catch (e: Exception) { }
        } catch (e: Exception) {
            val message = if (e is FirebaseAuthInvalidCredentialsException) "Your current password isn't right." else AccountVault.errorMessage(e)
            return AccountVault.errorResult(message)
        }
        // The local wrapped key changes only after the server has accepted the new password. If
        // reauthentication or the password update fails, the old one stays.
        AccountVault.storeWrappedKey(context, accountUser, backupCode, AlvaLioAccount.wrapKey(newKeys, accountUser, backupCode))
        // The sync and the state refresh run only after the new wrapped key is stored.
        AccountVault.syncPendingKey(context)
        AccountVault.refreshState(context)
        return Result.success(Unit)
    }
}
