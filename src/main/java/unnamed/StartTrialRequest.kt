/*
 * Asks the trial-start endpoint to begin a free week for one device, authenticating with the
 * current Firebase user's ID token, and turns the reply into a TrialOutcome. A missing user or
 * token, a network error or an error status becomes a TrialFailed or TrialExpired carrying a
 * user-facing message, and only cancellation is rethrown.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import unnamed.BackendClient as ApiClient

/**
 * Asks the server to start the free premium week for this device.
 */
class StartTrialRequest(private val device: String) {

    suspend fun run(): TrialOutcome {
        val body = JSONObject().put("device", device).toString()
        val result = run {
            // After a 401 the token is refreshed and the request is sent once more.
            var attempt = 0
            while (attempt < 2) {
                val user = FirebaseAuth.getInstance().currentUser
                    ?: return@run TrialFailed("Your account isn't ready yet. Try again in a moment.")
                val token = try {
                    // The first pass uses the cached token, and the pass after a 401 forces a
                    // refresh.
                    user.getIdToken(attempt == 1).await()?.token
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not reported as being offline.
                    throw e
                } catch (e: Exception) {
                    null
                } ?: return@run TrialFailed("You're offline. Connect and try again.")
                val (code, text) = try {
                    ApiClient.postJson(
                        url = "https://api.wayfarer.example/wayfarer/api/trial/start",
                        bodyJson = body,
                        bearerToken = token,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return@run TrialFailed("Couldn't reach Wayfarer. Try again in a moment.")
                }
                val json = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    // A body that is not JSON becomes an empty object, so the opt calls below fall
                    // back to their defaults.
                    JSONObject()
                }
                when {
                    code in 200..299 -> return@run TrialActive(
                        json.optLong("endsAt", System.currentTimeMillis() + 604_800_000L),
                    )
                    // Only a first 401 loops again; a 401 on the second pass falls to the 4xx
                    // branch and yields TrialExpired.
                    code == 401 && attempt == 0 -> attempt++
                    code in 400..499 -> return@run TrialExpired(
                        reason = json.optString("error", "Your free week isn't available."),
                    )
                    else -> return@run TrialFailed(
                        json.optString("error", "Couldn't start your free week. Try again in a moment."),
                    )
                }
            }
            TrialFailed("Sign in again and try once more.")
        }
        return result
    }

}
