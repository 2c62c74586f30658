package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Signs into the account from this device, fetches the account code the server holds and, when one
 * comes back, remembers it and loads it.
 */
suspend fun accountSignIn(context: Context, username: String, password: String): Any? {
    val u = AlvaLioAccount.normalizeUsername(username)
    // One shared message for a bad username or an empty password, so the reply never says which
    // one failed.
    if (AlvaLioAccount.validateUsername(u) != null || password.isEmpty()) {
        return AlvaLioAccount.ErrorResult("That username or password isn't right.")
    }

    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // Without a ConnectivityManager the device is treated as online.
    val online = if (cm == null) {
        true
    } else {
        // No active network, no capabilities, or no internet capability all count as offline.
        cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
    if (!online) {
        return AlvaLioAccount.ErrorResult("You're offline. Everything on this phone still works; connect to the internet to do this.")
    }

    // Derive the account credentials off the main thread.
    val creds = withContext(Dispatchers.Default) { deriveCredentials(u, password) }

    AccountVault.pingServer()
    // A non-null result is the sign-in error text; null means signed in and saved.
    AccountVault.signInAndSave(context, u, creds)?.let { return AlvaLioAccount.ErrorResult(it) }

    // Fetch the wrapped account code the server holds for this account.
    val resp = BackupCrypto.sendAuthenticatedRequest("GET", "/account/key", emptyMap<String, String>())

    val fetched: String? = if (resp.ok) {
        // A missing "wrapped" field or a body that isn't JSON gives null, handled as "no code".
        val wrappedB64 = runCatching { JSONObject(resp.bodyText).getString("wrapped") }.getOrNull()
        if (wrappedB64 != null) {
            val wrapped = Base64.decode(wrappedB64, Base64.NO_WRAP)
            // The wrap is bound to the normalized username.
            val info = "alvalio-account-v1:${AlvaLioAccount.normalizeUsername(u)}"
            // A failed decryption gives null, so sign-in still succeeds without loading a code.
            BackupCrypto.decryptAesGcm(creds.key, wrapped, info)
                ?.let { BackupCrypto.canonicalizeCode(String(it, Charsets.UTF_8)) }
        } else null
    } else null

    // A 404 means the server holds no code, which counts as success.
    if (fetched == null) {
        // Only a failed response other than 404 is reported as an error.
        if (resp.statusCode != 404 && !resp.ok) {
            return AlvaLioAccount.ErrorResult(resp.errorMessage())
        }
        return AccountSignedIn
    }

    // Remember the username and the code's fingerprint.
    val prefs = context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)
    prefs.edit()
        .putString("acct_user", u)
        .putString("acct_code_fp", AlvaLioAccount.hashCode(fetched))
        .apply()
    // Runs after the username and fingerprint are queued into prefs.
    AccountVault.refreshState(context)
    return AccountVault.restoreAccount(context, fetched)
}
