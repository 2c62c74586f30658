/*
 * Posts the payload with the current user's Firebase ID token and turns the reply into OkResult,
 * ApiError or RequestUnavailable; a 401 on the first try is retried once.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

internal class AuthenticatedRequest(private val payload: JSONObject) {
    suspend fun send(): Any {
        repeat(2) { attempt ->
            val idToken = try {
                // getIdToken(attempt == 1) forces a token refresh only on the second pass.
                FirebaseAuth.getInstance().currentUser?.getIdToken(attempt == 1)?.await()?.token
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return RequestUnavailable
            } ?: return RequestUnavailable // no signed-in user or no token

            val (code, raw) = try {
                SafetySharing.postJson(payload.toString(), idToken)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return RequestUnavailable
            }
            if (code in 200..299) return OkResult(SafetySharing.jsonToMap(raw))
            if (code == 401 && attempt == 0) return@repeat // one retry with a refreshed token
            if (code >= 500) return RequestUnavailable
            val body = SafetySharing.jsonToMap(raw)
            // Any other status, including a second 401, becomes ApiError with the body's code and
            // error fields, or a default message.
            return ApiError(code, body["code"]?.toString().orEmpty(), body["error"]?.toString() ?: "Something went wrong. Try again.")
        }
        return RequestUnavailable
    }
}
