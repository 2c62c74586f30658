/*
 * Tells a backend that the signed-in user is seeking a duel by POSTing an empty JSON object, with
 * the user's Firebase ID token as a bearer credential. It returns silently when there is no user
 * or no token.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.net.HttpURLConnection
import java.net.URL

class DuelSeekingPoster {
    suspend fun post() {
        // Every failure but cancellation, including timeouts and network errors, is swallowed,
        // and no result reaches the caller.
        try {
            val user = FirebaseAuth.getInstance().currentUser ?: return
            // Passing false lets Firebase reuse a cached token that has not expired instead of
            // forcing a refresh.
            val tokenTask = user.getIdToken(false) ?: return
            val firebaseToken = tokenTask.await() ?: return
            val token = firebaseToken.token ?: return

            val url = URL("https://api.trailmark.example/trailmark/api/duel/seeking")
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.doOutput = true
                connection.setRequestProperty("Authorization", "Bearer $token")
                connection.setRequestProperty("Content-Type", "application/json")

                val stream = connection.outputStream
                // The use block closes the stream after the body is written, which ends the
                // request body.
                stream.use {
                    it.write("{}".toByteArray(Charsets.UTF_8))
                }

                // Reading responseCode sends the request and waits for the server's reply, but the
                // code itself is discarded.
                connection.responseCode
            } finally {
                // Runs even when writing or reading throws, so the connection is released on every
                // path.
                connection.disconnect()
            }
        } catch (e: CancellationException) {
            // Rethrown so that the caller's coroutine still stops normally on cancellation.
            throw e
        } catch (_: Throwable) {
            // Best effort only.
        }
    }
}
