/*
 * Posts churchId and seats as JSON to the upgrade endpoint, sending the current user's Firebase ID
 * token, and wraps the reply in a Result. At most two requests are made. The first uses the cached
 * token. Only a 401 on that first try leads to a second try with a force-refreshed token. Every
 * other outcome returns at once, with a user-facing message on failure.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import unnamed.BackendClient as AlvaLioClient
import unnamed.upgradeSentOf as UpgradeSent
import java.util.concurrent.CancellationException

/**
 * Asks the server to add seats to a church, authenticated with the user's ID token.
 * On success the response's sentTo, nowCents and yearCents come back as an [UpgradeSent].
 */
private suspend fun churchUpgrade(churchId: String, seats: Int): Result<UpgradeSent> {
    val user = FirebaseAuth.getInstance().currentUser
        ?: return Result.failure(Exception("Your account is still being set up."))
    val body = JSONObject().put("churchId", churchId).put("seats", seats).toString()
    // One shot, with a single fresh-token retry on a 401.
    repeat(2) { attempt ->
        val idToken = try {
            // The argument is false on the first pass and true on the second, so a refresh is
            // forced only after a 401.
            user.getIdToken(attempt == 1).await()?.token
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not reported as an offline failure.
            throw e
        } catch (e: Exception) {
            null
        } ?: return Result.failure(Exception("You're offline. Connect and try again."))
        val call = try {
            AlvaLioClient.postJson("https://app.example/app/api/church/upgrade", body, idToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(Exception("Couldn't reach Example App. Try again in a moment."))
        }
        val json = try {
            // If the body cannot be parsed, an empty object is used. The opt reads then fall back
            // to "" and 0.
            JSONObject(call.second)
        } catch (e: Exception) {
            JSONObject()
        }
        when {
            // Returning nothing here lets repeat start the second pass.
            call.first == 401 && attempt == 0 -> Unit
            // A 2xx reply of {"sentTo":"x"} gives sentTo "x", nowCents 0 and yearCents 0.
            call.first in 200..299 -> return Result.success(
                UpgradeSent(
                    sentTo = json.optString("sentTo"),
                    nowCents = json.optLong("nowCents"),
                    yearCents = json.optLong("yearCents"),
                )
            )
            else -> return Result.failure(
                Exception(
                    json.optString("error", "Couldn't do that right now. Try again."),
                )
            )
        }
    }
    // This is reached only when both attempts returned 401.
    return Result.failure(Exception("Sign in again and try once more."))
}
