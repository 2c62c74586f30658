/*
 * Wraps the recovery endpoints in suspend calls that each return a Result, and keeps the enrolled
 * email and its verified flag in private SharedPreferences. enroll stores the email as unverified,
 * verify marks it verified, and disable clears both; requestCode and redeem only talk to the
 * server. loadState reads back whatever those writes left.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.RecoveryState as State

/**
 * Server calls for the lost-phone recovery flow.
 */
object RecoveryApi {

    private const val PREFS = "hs_recovery"
    private const val KEY_EMAIL = "email"
    private const val KEY_VERIFIED = "verified"

    private val JSON_HEADERS = mapOf("Content-Type" to "application/json")

    @JvmStatic
    fun loadState(context: Context): State {
        // Using the application context avoids holding on to an Activity. When nothing has been
        // stored yet, the state is a null email and false.
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return State(p.getString(KEY_EMAIL, null), p.getBoolean(KEY_VERIFIED, false))
    }

    // Sends a JSON body with the given method and path on the IO dispatcher, returns the response.
    private suspend fun sendJson(method: String, url: String, json: JSONObject): HttpResponse2 =
        withContext(Dispatchers.IO) {
            // Every request carries the JSON content-type header and a UTF-8 encoded body.
            HttpClient.request(
                url = url,
                method = method,
                headers = JSON_HEADERS,
                body = json.toString().toByteArray(Charsets.UTF_8)
            )
        }

    /** Enroll this phone's recovery code for an email. */
    suspend fun enroll(context: Context, email: String): Result<Unit> {
        // Without a backup code there is nothing to enroll, so this fails before any network call
        // is made.
        val code = CloudBackup.getCode(context)
            ?: return Result.failure(Exception("Turn on backup first, so there's a code to protect."))
        val body = JSONObject().put("email", email).put("code", code)
        val resp = sendJson("PUT", "/recovery/enroll", body)
        if (!resp.isSuccessful()) return Result.failure(Exception(resp.errorMessage()))
        // A new enrollment always starts unverified, even if this email was verified before, until
        // verify succeeds.
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_EMAIL, email).putBoolean(KEY_VERIFIED, false).apply()
        return Result.success(Unit)
    }

    /** Turn recovery off. */
    suspend fun disable(context: Context, email: String): Result<Unit> {
        val code = CloudBackup.getCode(context)
            ?: return Result.failure(Exception("No recovery code on this phone."))
        val body = JSONObject().put("email", email).put("code", code)
        val resp = sendJson("POST", "/recovery/disable", body)
        if (resp.isSuccessful()) {
            // A successful status alone isn't enough: the body must parse as JSON with ok set to
            // true. A body that can't be parsed counts as false.
            val ok = try { JSONObject(resp.body()).optBoolean("ok") } catch (e: Throwable) { false }
            if (ok) {
                context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().clear().apply()
                return Result.success(Unit)
            }
        }
        // Every failure path, whether an HTTP error or ok false, gets the same message and leaves
        // the stored preferences untouched.
        return Result.failure(Exception("Couldn't turn it off. Check the email and try again."))
    }

    /** Ask the server to send a code to the email. */
    @JvmName("requestCode")
    suspend fun requestCode(email: String): Result<Unit> {
        val body = JSONObject().put("email", email)
        val resp = sendJson("POST", "/recovery/request", body)
        return if (resp.isSuccessful()) Result.success(Unit)
        else Result.failure(Exception(resp.errorMessage()))
    }

    /** Verify the emailed code and store the email as verified. */
    suspend fun verify(context: Context, email: String, code: String): Result<Unit> {
        val body = JSONObject().put("email", email).put("code", code)
        val resp = sendJson("POST", "/recovery/verify", body)
        if (!resp.isSuccessful()) return Result.failure(Exception(resp.errorMessage()))
        // The email is stored only after the server accepts the code, so a rejected code leaves
        // the previous state as it was.
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_EMAIL, email).putBoolean(KEY_VERIFIED, true).apply()
        return Result.success(Unit)
    }

    /**
     * Trade the emailed code for the recovery code stored for this email.
     * Returns the recovery code on success.
     */
    suspend fun redeem(email: String, code: String): Result<String> {
        val body = JSONObject().put("email", email).put("code", code)
        val resp = sendJson("POST", "/recovery/redeem", body)
        if (!resp.isSuccessful()) return Result.failure(Exception(resp.errorMessage()))
        // A missing recoveryCode key or a non-JSON body becomes a generic failure instead of
        // throwing to the caller.
        val recoveryCode = try {
            JSONObject(resp.body()).getString("recoveryCode")
        } catch (e: Throwable) {
            return Result.failure(Exception("Unexpected response from the server."))
        }
        return Result.success(recoveryCode)
    }
}
