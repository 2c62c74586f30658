package unnamed

import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import unnamed.BackendClient as ApiClient

/**
 * Asks the server to start the free trial for this device: posts the device
 * identifier, authorized with the signed-in user's ID token.
 *
 * Returns the server's message when the trial is not available, otherwise
 * null, including on every error.
 */
public class TrialStartRequest(private val deviceId: String) {

    public suspend fun run(): String? {
        // Without a signed-in user no request is made.
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        val token = try {
            // false reuses the cached ID token unless it has expired.
            user.getIdToken(false).await()?.token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return null

        val url = NumberParser.replace(
            "https://app.example/app/api/trial/start",
            "/trial/start",
            "/trial/status",
        )
        val body = JSONObject().put("device", deviceId).toString()
        val (code, resp) = try {
            ApiClient.postJson(url, body, token)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        if (code !in 200..299) return null
        val json = try {
            JSONObject(resp)
        } catch (e: Exception) {
            return null
        }
        // A missing "available" field counts as available, so the result is null.
        if (!json.optBoolean("available", true)) {
            // Falls back to a generic message when the server sends none.
            return json.optString("error").ifBlank { "Your free week isn't available." }
        }
        return null
    }
}
