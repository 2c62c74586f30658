// Names the email recovery card and RecoveryApi call things by.
package unnamed

import android.content.Context

/** What RecoveryApi.loadState gives: the recovery email stored on this phone and whether it was verified. */
data class RecoveryState(val email: String?, val verified: Boolean)

/** The recovery card reads a verified email as recovery turned on. */
val RecoveryState.enabled: Boolean get() = verified

/** The app server's client as RecoveryApi calls it: the request goes to the server's path signed in. */
object HttpClient {
    fun request(url: String, method: String, headers: Map<String, String>, body: ByteArray?): HttpResponse2 =
        BackupCrypto.sendAuthenticatedRequest(method, url, headers, body)
}

/** The reply's body as text. */
fun HttpResponse2.body(): String = bodyText()

/** RecoveryApi's calls as the recovery card (RecoveryUi.kt) makes them: each ends Ok or Error with its message. */
object RecoveryUiApi {
    sealed class Result<out T> {
        class Ok<out T>(val blob: T) : Result<T>()

        class Error(val message: String) : Result<Nothing>()
    }

    private fun <T> kotlin.Result<T>.toUi(): Result<T> =
        fold(onSuccess = { Result.Ok(it) }, onFailure = { Result.Error(it.message.orEmpty()) })

    fun loadState(context: Context): RecoveryState = RecoveryApi.loadState(context)

    /** Turns recovery off for the stored email. */
    suspend fun disable(context: Context): Result<Unit> =
        RecoveryApi.disable(context, loadState(context).email ?: "").toUi()

    suspend fun requestCode(email: String): Result<Unit> = RecoveryApi.requestCode(email).toUi()

    /** Confirms the emailed code, storing the email as verified. */
    suspend fun confirm(context: Context, email: String, code: String): Result<Unit> =
        RecoveryApi.verify(context, email, code).toUi()

    /** Trades the emailed code for the recovery code that opens the backup. */
    suspend fun emergencyRestore(email: String, code: String): Result<String> =
        RecoveryApi.redeem(email, code).toUi()
}
