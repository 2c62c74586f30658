/*
 * Sends a JSON request body with a Firebase ID token and maps the HTTP reply to a RequestOutcome,
 * retrying once with a refreshed token after a 401. Cancellation is rethrown so coroutine
 * cancellation still propagates, while other token or network exceptions become Failed.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.util.concurrent.CancellationException

class AuthenticatedRequest2(private val requestBody: JSONObject) {

    suspend fun run(): RequestOutcome {
        var attempt = 0
        while (attempt < 2) {
            val user = FirebaseAuth.getInstance().currentUser ?: return RequestOutcome.Err
            val tokenResult = try {
                // Passing true forces a token refresh only on the second pass, so the first
                // attempt may use a cached token.
                user.getIdToken(attempt == 1).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return RequestOutcome.Failed
            }
            val token = tokenResult?.token
            if (token == null) {
                return RequestOutcome.Failed
            }
            val (statusCode, responseText) = try {
                AccountService.sendRequest(requestBody.toString(), token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return RequestOutcome.Failed
            }
            // A non-JSON or empty body becomes an empty object, so the optString lookups below
            // return defaults instead of throwing.
            val data = try {
                JSONObject(responseText)
            } catch (e: Exception) {
                JSONObject()
            }
            if (statusCode in 200..299) {
                return RequestOutcome.Ok(data)
            }
            // Retry once, forcing a token refresh.
            if (statusCode == 401 && attempt == 0) {
                attempt++
                continue
            }
            // A 503 with a non-blank code is reported as an Error with detail, while other 5xx
            // replies collapse to Failed.
            if (statusCode == 503 && !StringUtils.isBlank(data.optString("code"))) {
                return RequestOutcome.Error(
                    status = statusCode,
                    code = data.optString("code"),
                    message = data.optString("error", "Live rooms aren't available right now."),
                    data = data
                )
            }
            if (statusCode >= 500) {
                return RequestOutcome.Failed
            }
            // Remaining statuses, including a 401 on the retry, end here with the server's error
            // text or a generic fallback.
            return RequestOutcome.Error(
                status = statusCode,
                code = data.optString("code"),
                message = data.optString("error", "Something went wrong. Try again."),
                data = data
            )
        }
        return RequestOutcome.Err
    }
}
