/*
 * Sends a license code to the backend as a JSON body, authorised with the current user's Firebase
 * ID token. It turns the HTTP status and JSON reply into an Outcome. Each pass of the loop fetches
 * a token, posts, parses the reply and classifies it, and there are at most two passes.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import unnamed.BackendClient as ApiClient

/**
 * Redeems a license code with the backend. A missing ID token or a failed request
 * yields [Outcome.Skipped]; a 401 is retried once with a force-refreshed token.
 */
internal suspend fun redeemLicenseCall(code: String): Outcome {
    // With no signed-in user the call ends before any token or network work, returning Failed with
    // a user-facing message rather than Skipped.
    val firebase = FirebaseAuth.getInstance().currentUser ?: return Outcome.Failed(
        "Your account is still being set up. Wait a moment and try again."
    )
    val body = JSONObject().put("code", code).toString()
    var forceRefresh = false
    repeat(2) {
        // CancellationException is rethrown ahead of the broad catch so coroutine cancellation
        // still propagates instead of being reported as Skipped.
        val token = try {
            firebase.getIdToken(forceRefresh).await()?.token
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (_: Exception) {
            return Outcome.Skipped
        } ?: return Outcome.Skipped
        val (status, responseBody) = try {
            ApiClient.postJson("https://api.walk-app.example/app/api/license/redeem", body, token)
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (_: Exception) {
            return Outcome.Skipped
        }
        // An unparsable body becomes an empty object, so the opt lookups below fall back to their
        // defaults.
        val payload = try {
            JSONObject(responseBody)
        } catch (_: Exception) {
            JSONObject()
        }
        // Success needs both a 2xx status and applied set to true; a 2xx reply without it reaches
        // the Failed branch below.
        if (status in 200..299 && payload.optBoolean("applied")) {
            return Outcome.RedeemSuccess(
                activeUntil = payload.optLong("activeUntil"),
                already = payload.optBoolean("already")
            )
        }
        if (status == 401 && !forceRefresh) {
            // One retry with a force-refreshed token.
            forceRefresh = true
            return@repeat
        }
        // Example: a 404 with body {} gives Refused("not_found"), and a 500 gives Failed with the
        // default message unless the body has an error field. A second 401 also lands here as
        // Refused.
        return if (status in 400..499) Outcome.Refused(payload.optString("reason", "not_found"))
        else Outcome.Failed(
            payload.optString("error", "Couldn't redeem right now. Try again in a moment.")
        )
    }
    return Outcome.Failed("Sign in again and try once more.")
}
