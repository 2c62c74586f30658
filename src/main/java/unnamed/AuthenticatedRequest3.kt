/*
 * Sends an authenticated JSON request with the signed-in user's ID token. It turns the response
 * into a stake result or an error result carrying a user-facing message. The loop runs at most
 * twice: the first pass may use a cached token, and only a 401 on that pass leads to a second pass
 * with a forced refresh. Every other path breaks after one pass. Coroutine cancellation is
 * rethrown rather than reported as an error.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

suspend fun authenticatedRequest3(
    url: String,
    method: String,
    body: JSONObject?,
): Any {
    var outcome: Any = ErrorResult("Sign in again and try once more.")
    for (attempt in 0..1) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            outcome = ErrorResult("Your account isn't ready yet. Try again in a moment.")
            break
        }
        val token = try {
            // Passing true on the second attempt forces a fresh token instead of the cached one.
            user.getIdToken(attempt == 1).await()?.token
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            null
        }
        if (token == null) {
            outcome = ErrorResult("You're offline. Connect and try again.")
            break
        }

        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            connection.setRequestProperty("Authorization", "Bearer $token")
            // The body is written only when present, and doOutput must be set before the output
            // stream is opened.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use {
                    it.write(body.toString().toByteArray(Charsets.UTF_8))
                }
            }
            val code = connection.responseCode
            // Error responses are read from errorStream, which can be null, so raw then becomes an
            // empty string.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val raw = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            connection.disconnect()
            // An empty or non-JSON body becomes an empty object, so the optString calls below fall
            // back to their defaults.
            val json = try {
                JSONObject(raw)
            } catch (e: Exception) {
                JSONObject()
            }

            // First 401: retry once with a force-refreshed token.
            if (code == 401 && attempt == 0) continue

            // Missing fields in a 2xx body come back as empty strings from optString.
            outcome = if (code in 200..299) {
                OkStakeResult(
                    StakeDetails(
                        json.optString("stakeId"),
                        json.optString("status"),
                        json.optString("url")
                    )
                )
            } else {
                ErrorResult(json.optString("error", "Something went wrong. Try again."))
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // This disconnect covers failures thrown before the earlier disconnect was reached.
            connection?.disconnect()
            outcome = ErrorResult("Couldn't reach Wayfarer. Try again in a moment.")
        }
        break
    }
    return outcome
}
