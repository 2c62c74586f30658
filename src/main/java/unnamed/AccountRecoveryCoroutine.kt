package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.Collections

/**
 * Resets the account password on the server with the recovery code, signs in
 * with the new password, stores the key on this device and restores the
 * account.
 */
suspend fun accountRecovery(
    appContext: Context,
    rawUsername: String,
    recoveryCodeInput: String,
    newPassword: String
): RestoreResult {
    // The username is normalized first, so validation and the server request use the same form.
    val username = AlvaLioAccount.normalizeUsername(rawUsername)
    if (AlvaLioAccount.validateUsername(username) != null) {
        return ErrorResult("Check your username.")
    }
    val recoveryCode = BackupCrypto.canonicalizeCode(recoveryCodeInput)
        ?: return ErrorResult("That isn't a complete recovery code. It has 24 letters and numbers.")
    // The password is checked before any network work, so bad input fails fast.
    AlvaLioAccount.validatePassword(newPassword, username)?.let { return ErrorResult(it) }
    // Without a connectivity service the device is treated as online.
    val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val online = if (manager == null) {
        true
    } else {
        val activeNetwork = manager.activeNetwork
        // Online needs an active network with internet capability; validation is not required.
        activeNetwork != null &&
            manager.getNetworkCapabilities(activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
    if (!online) {
        return ErrorResult("You're offline. Everything on this phone still works; connect to the internet to do this.")
    }
    // When currentUser is null, signInAnonymously() is awaited; any failure is swallowed and recovery goes on.
    if (FirebaseAuth.getInstance().currentUser == null) {
        try {
            FirebaseAuth.getInstance().signInAnonymously().await()
        } catch (ignored: Throwable) {
            // Errors from this task are ignored.
        }
    }
    // Credential derivation runs on Dispatchers.Default, off the caller's thread.
    val fresh = withContext(Dispatchers.Default) { DeriveCredentials(username, newPassword, null)() }
    val derived = BackupCrypto.deriveBackupKeys(recoveryCode)
    // The reset proof is an HMAC-SHA256 of a fixed label keyed with derived.key, sent as hex; the
    // recovery code itself never enters the body.
    val slip = BackupCrypto.hmacSha256(derived.key, "alvalio-account-reset")
    val body = JSONObject()
        .put("username", username)
        .put("reset", BackupCrypto.toHexString(slip))
        .put("password", fresh.serverPassword)
        .toString()
        .toByteArray(StandardCharsets.UTF_8)
    val reset = BackupCrypto.sendAuthenticatedRequest(
        "POST",
        "/account/reset",
        Collections.singletonMap("Content-Type", "application/json"),
        body
    )
    // A failed reset returns before sign-in, so nothing is stored locally.
    if (!reset.isSuccessful()) return ErrorResult(reset.errorMessage())

    // Sign in with the new password.
    AccountVault.pingServer()
    AccountVault.signInAndSave(appContext, username, fresh)?.let { return ErrorResult(it) }

    // The key wrapped with the recovery code is stored only after sign-in succeeds.
    AccountVault.storeWrappedKey(
        appContext,
        username,
        recoveryCode,
        AlvaLioAccount.encryptPayload(fresh, username, recoveryCode)
    )
    AccountVault.syncPendingKey(appContext)
    AccountVault.refreshState(appContext)
    return AccountVault.restoreAccount(appContext, recoveryCode)
}
