/*
 * Asks the backend to remove the signed-in Firebase user from a church and reports the outcome as
 * a Result with a short failure reason.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import unnamed.BackendClient as ApiClient

internal suspend fun LeaveChurchCoroutine(churchId: String): Result<Unit> {
    val user = FirebaseAuth.getInstance().currentUser
        ?: return Result.failure(Exception("Not signed in."))
    val body = JSONObject().put("churchId", churchId).toString()
    // Attempt 0 uses the cached ID token, and attempt 1 forces a token refresh and runs only after
    // a 401.
    for (attempt in 0..1) {
        val token = try { user.getIdToken(attempt == 1).await()?.token }
        catch (e: Exception) { if (e is kotlinx.coroutines.CancellationException) throw e; return Result.failure(Exception("offline")) }
            ?: return Result.failure(Exception("offline"))
        val (code, resp) = try {
            ApiClient.postJson("https://api.example/app/api/church/leave", body, token)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            return Result.failure(Exception("unreachable"))
        }
        if (code == 401 && attempt == 0) continue
        // Any 2xx code succeeds; otherwise the message is the body's error field, or "failed" if
        // the body isn't JSON.
        return if (code in 200..299) Result.success(Unit)
        else Result.failure(Exception(try { JSONObject(resp).optString("error") } catch (_: Exception) { "failed" }))
    }
    return Result.failure(Exception("failed"))
}
