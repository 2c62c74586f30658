/*
 * Keeps one observable account status for the UI and routes account work through shared state.
 * refreshState rebuilds AccountInfo from the "hs_vault" preferences, the current Firebase user and
 * the local code, and the methods that change those inputs call it afterwards. storeWrappedKey
 * records a key payload twice, encrypted in preferences and as plain text in memory.
 * syncPendingKey later uploads that payload and clears both copies on success, and refreshToken
 * starts that upload once the user is signed in with a key pending. The network-bound account
 * calls hold networkLock, so they never overlap, and awaitIdle waits briefly for that lock.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Account sign-in state and account operations, backed by Firebase Auth.
 */
internal object AccountVault {

  /**
   * Snapshot read through state. The defaults describe a signed-out user with nothing pending, and
   * each refresh replaces the whole value.
   */
  data class AccountInfo(
    val username: String? = null,
    val signedIn: Boolean = false,
    val codeDiffersFromAccount: Boolean = false,
    val hasPendingKey: Boolean = false
  )

  /** Serializes account operations that talk to the network. */
  val networkLock = Mutex()

  /**
   * Only refreshState writes this. Because StateFlow conflates equal values, a refresh that
   * produces an equal AccountInfo does not notify collectors again.
   */
  private val mutableState = MutableStateFlow(AccountInfo())
  val state: StateFlow<AccountInfo> = mutableState.asStateFlow()

  /** Key payload recorded locally but not yet confirmed by the server. */
  private const val PREF_PENDING_KEY = "acct_pending"
  /**
   * In-memory copy of the pending payload, used when the preference is absent. Volatile makes a
   * write on one thread visible to readers on others.
   */
  @Volatile private var pendingPayload: String? = null

  /** Recomputes state from local flags only (no network). */
  internal fun refreshState(context: Context) {
    val app = context.applicationContext
    val prefs = app.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)
    val username = prefs.getString("acct_user", null)
    val user = FirebaseAuth.getInstance().currentUser
    // A Firebase user signed in under a different email than the one derived from the saved
    // username counts as signed out. An anonymous user or a missing saved name also counts as
    // signed out.
    val signedIn = username != null && user != null && !user.isAnonymous &&
      user.email == AlvaLioAccount.emailFor(username)
    val fingerprint = prefs.getString("acct_code_fp", null)
    val code = CloudBackup.getCode(context)
    // Example: the saved fingerprint belongs to code A while the current code is B, or no code is
    // set, so differs is true. Without a saved fingerprint it stays false.
    val differs = signedIn && fingerprint != null &&
      (code == null || AlvaLioAccount.hashCode(code) != fingerprint)
    // Either copy of the payload, persisted or in memory, marks a key as pending.
    val pending = prefs.getString(PREF_PENDING_KEY, null) != null || pendingPayload != null
    mutableState.value = AccountInfo(username, signedIn, differs, pending)
  }

  /** Signs out and wipes the app's data; if wiping is not possible, clears the saved account instead. */
  fun signOut(context: Context) {
    try {
      FirebaseAuth.getInstance().signOut()
    } catch (e: Throwable) { }
    // A missing ActivityManager yields null and a refused wipe yields false; both make cleared
    // false, which falls through to manual cleanup.
    val cleared = context.getSystemService(ActivityManager::class.java)
      ?.clearApplicationUserData() == true
    if (!cleared) {
      // Only the three account keys are removed; other entries in "hs_vault" stay.
      context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE).edit()
        .remove("acct_user").remove(PREF_PENDING_KEY).remove("acct_code_fp").apply()
      refreshState(context)
    }
  }

  /** Uploads the pending recovery key; true when nothing is pending or the upload succeeded. */
  fun syncPendingKey(context: Context): Boolean {
    val prefs = context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)
    // The decrypted stored copy takes precedence over the in-memory one. With neither present
    // there is nothing to send, so the method reports success.
    val stored = prefs.getString(PREF_PENDING_KEY, null)?.let { BackupCrypto.decryptString(it) }
    val payload = stored ?: pendingPayload ?: return true
    val response = BackupCrypto.sendAuthenticatedRequest(
      "PUT", "/account/key", mapOf("Content-Type" to "application/json"),
      payload.toByteArray(Charsets.UTF_8)
    )
    // On failure both copies are kept, so a later call can retry the upload.
    if (response.isSuccessful) {
      context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE).edit()
        .remove(PREF_PENDING_KEY).apply()
      pendingPayload = null
    }
    return response.isSuccessful
  }

  /** Saves the cloud code for the given account and refreshes the state. */
  suspend fun fetchRemoteKey(context: Context, username: String): Result<Unit> {
    val result = CloudBackup.saveCloudCode(context, username)
    refreshState(context)
    return result
  }

  /** Checks a code against the current one and looks up its backup. */
  suspend fun lookUpCode(context: Context, code: String): CodeCheck {
    // A code equal to the current one returns before any network request.
    if (CloudBackup.getCode(context) == code) {
      return CodeCheck.SameCode
    }
    // Failures are sorted by their message text. A message containing "No backup found" becomes
    // NoBackup carrying the code; any other message becomes Failed.
    return when (val result = CloudBackup.fetchBackup(code)) {
      is BackupFetch.Found -> CodeCheck.Found(result.backup, result.metadata, code)
      is BackupFetch.Failed ->
        if (result.message.contains("No backup found")) CodeCheck.NoBackup(code)
        else CodeCheck.Failed(result.message)
    }
  }

  /** Waits up to five seconds for a running account operation to finish. */
  suspend fun awaitIdle() {
    try {
      // The empty locked block only waits for the current holder to release the lock. After 5000
      // ms withTimeoutOrNull gives up and the method returns anyway; errors are ignored.
      withTimeoutOrNull(5000L) { networkLock.withLock { } }
    } catch (e: Throwable) { }
  }

  /** Syncs the backup when a code is set and the device is online. */
  suspend fun syncBackup(context: Context): Result<Unit> {
    if (CloudBackup.getCode(context) == null) {
      return Result.success(Unit)
    }
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // Without a ConnectivityManager the device is assumed online and the sync is attempted.
    // Otherwise it counts as online only if the active network reports internet capability.
    val online = if (manager == null) {
      true
    } else {
      val activeNetwork = manager.activeNetwork
      activeNetwork != null && manager.getNetworkCapabilities(activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
    if (online) {
      return CloudBackup.sync(context)
    }
    return errorResult("You're offline. Everything on this phone still works; connect to the internet to do this.")
  }

  /**
   * Each account call holds networkLock for the whole blocking call on the IO dispatcher, so a
   * second call suspends until the first finishes.
   */
  @JvmName("linkAccount")
  suspend fun linkAccount(context: Context, username: String, password: String): Result<Unit> =
    networkLock.withLock {
      withContext(Dispatchers.IO) { AlvaLioAccount.link(context, password, username) }
    }

  @JvmName("createAccount")
  suspend fun createAccount(context: Context, username: String, password: String,
      code: String): Result<Unit> =
    networkLock.withLock {
      withContext(Dispatchers.IO) { AlvaLioAccount.create(context, username, password, code) }
    }

  suspend fun changePassword(context: Context, username: String, oldPassword: String,
      newPassword: String): OperationResult =
    networkLock.withLock {
      withContext(Dispatchers.IO) {
        AlvaLioAccount.changePassword(context, username, newPassword, oldPassword)
      }
    }

  suspend fun deleteAccount(context: Context, password: String): Result<Unit> =
    networkLock.withLock {
      withContext(Dispatchers.IO) { AlvaLioAccount.delete(context, password) }
    }

  suspend fun resetPassword(context: Context, username: String, recoveryKey: String,
      newPassword: String): OperationResult =
    networkLock.withLock {
      withContext(Dispatchers.IO) {
        AlvaLioAccount.reset(context, username, recoveryKey, newPassword)
      }
    }

  suspend fun signIn(context: Context, username: String, password: String): OperationResult =
    networkLock.withLock {
      withContext(Dispatchers.IO) { AlvaLioAccount.signIn(context, username, password) }
    }

  /** Firebase sign-in: null on success, else a friendly message. */
  suspend fun signInAndSave(context: Context, username: String,
      savedCredentials: BackupMetadata): String? {
    return try {
      val auth = FirebaseAuth.getInstance()
      // The joinCode from the backup metadata serves as the password, and the email is derived
      // from the username.
      auth.signInWithEmailAndPassword(
        AlvaLioAccount.emailFor(username), savedCredentials.joinCode
      ).await()
      // Passing true forces a fresh token. If either await throws, the username is not saved and a
      // message is returned instead of null.
      FirebaseAuth.getInstance().currentUser?.getIdToken(true)?.await()
      context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)
        .edit().putString("acct_user", username).apply()
      null
    } catch (e: Exception) {
      // A wrong password and an unknown user give the same message; every other failure goes
      // through errorMessage.
      if (e is FirebaseAuthInvalidCredentialsException || e is FirebaseAuthInvalidUserException)
        "That username or password isn't right." else errorMessage(e)
    }
  }

  /** Failed result carrying the given message. */
  fun errorResult(message: String): Result<Nothing> =
    Result.failure(IllegalStateException(message))

  /**
   * Maps Firebase network and rate-limit errors to specific messages and any other exception to a
   * generic retry message.
   */
  fun errorMessage(e: Exception): String = when (e) {
    is FirebaseNetworkException -> "You're offline. Everything on this phone still works; connect to the internet to do this."
    is FirebaseTooManyRequestsException -> "Too many tries. Wait a few minutes and try again."
    else -> "Something went wrong. Try again in a moment."
  }

  /** Saves the account name, code fingerprint and the wrapped key payload awaiting upload. */
  fun storeWrappedKey(context: Context, username: String, code: String, bytes: ByteArray) {
    // The payload holds the wrapped bytes as Base64 with no line breaks, plus the hex HMAC-SHA256
    // of a fixed label under the accountKey derived from the code.
    val sentinel = JSONObject()
      .put("wrapped", Base64.encodeToString(bytes, Base64.NO_WRAP))
      .put("reset", BackupCrypto.toHex(
        BackupCrypto.hmacSha256(BackupCrypto.deriveBackupKeys(code).accountKey, "alvalio-account-reset")))
    // The code fingerprint saved here is what refreshState later compares against the current code
    // to set codeDiffersFromAccount.
    context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE).edit()
      .putString("acct_user", username)
      .putString("acct_code_fp", AlvaLioAccount.hashCode(code))
      .putString(PREF_PENDING_KEY, BackupCrypto.encryptString(sentinel.toString()))
      .apply()
    // Keeps the plain JSON in memory so syncPendingKey can send it without decrypting the stored
    // copy.
    pendingPayload = sentinel.toString()
  }

  /** Reloads the signed-in user, signs out of Firebase if the user is gone, then retries the pending key. */
  suspend fun refreshToken(context: Context) {
    val user = FirebaseAuth.getInstance().currentUser
    if (user != null && !user.isAnonymous) {
      try {
        // If the account no longer exists, the user is signed out so that refreshState sees no
        // user. Cancellation is rethrown, and any other error leaves the user as it is.
        user.reload().await()
      } catch (e: CancellationException) {
        throw e
      } catch (e: FirebaseAuthInvalidUserException) {
        try {
          FirebaseAuth.getInstance().signOut()
        } catch (t: Throwable) { }
      } catch (e: Exception) { }
    }
    refreshState(context)
    // The upload is tried only when a key is pending and the user is signed in. Its result is
    // ignored; a failure leaves the payload in place for the next call.
    if (mutableState.value.hasPendingKey && mutableState.value.signedIn) syncPendingKey(context)
  }

}
