/*
 * Sends authenticated JSON POSTs to backend functions and returns the status code with the parsed
 * body as an ApiResult. Each public suspend call builds a JSON body, switches to Dispatchers.IO
 * and goes through postWithTokenRetry. That method takes a Firebase ID token for the current user
 * and calls postJson, and it retries once with a forced token refresh after a first 401. Missing
 * user, missing token or no connection come back as ApiResult.Err with a user-facing message
 * instead of an exception.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import unnamed.BackendResult as ApiResult

internal object BackendClient {

    @JvmName("validateCode")
    suspend fun validateCode(code: String): Result<ApiResult> = withContext(Dispatchers.IO) {
        // Both Ok and Err end up as Result.success here; Result.failure only carries an exception
        // that gets past postWithTokenRetry's own handling.
        runCatching {
            postWithTokenRetry(
                "https://stridewell.example/.netlify/functions/validate-redeem-code",
                JSONObject().put("code", code).toString(),
            )
        }
    }

    suspend fun fetchWithRefresh(church: String, allowPicker: Boolean): Result<ApiResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                postWithTokenRetry(
                    "https://stridewell.example/.netlify/functions/fetch-church-shifts",
                    JSONObject()
                        .put("church", church)
                        .put("createPicker", allowPicker)
                        .toString(),
                )
            }
        }

    suspend fun fetchWithCount(church: String, count: Int): Result<ApiResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                postWithTokenRetry(
                    "https://stridewell.example/.netlify/functions/fetch-church-shifts",
                    JSONObject()
                        .put("church", church)
                        .put("count", count)
                        .toString(),
                )
            }
        }

    /**
     * Unlike the Result-returning calls, nothing is caught here, so an exception escaping
     * postWithTokenRetry reaches the caller.
     */
    suspend fun fetchOnIo(church: String): ApiResult = withContext(Dispatchers.IO) {
        postWithTokenRetry(
            "https://stridewell.example/.netlify/functions/fetch-church-shifts",
            JSONObject().put("church", church).toString(),
        )
    }

    /** Pricing page for the given plan, with the faith/wellness mode and an optional gift flag. */
    fun buildPricingUrl(faith: Boolean, fromGift: Boolean, plan: String): String {
        // For example faith = true, fromGift = true, plan = "annual" gives
        // "?plan=annual&mode=faith&gift=1#pricing" after the host; with fromGift false the gift
        // parameter is left out.
        return "https://stridewell.example/?plan=$plan&mode=${if (faith) "faith" else "wellness"}${if (fromGift) "&gift=1" else ""}#pricing"
    }

    suspend fun postWithTokenRetry(url: String, body: String): ApiResult {
        var attempt = 0
        while (true) {
            if (attempt >= 2) {
                return ApiResult.Err("Sign in again and try once more.")
            }
            val user = FirebaseAuth.getInstance().currentUser
                ?: return ApiResult.Err(
                    "Your account isn't ready yet. Try again in a moment."
                )
            // The retry after a 401 forces a fresh ID token.
            val token = try {
                // On attempt 0 a cached token may be used. A null token result or any failure to
                // get one becomes null and is reported as offline below.
                user.getIdToken(attempt == 1).await()?.token
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stops instead of turning into
                // an error result.
                throw e
            } catch (_: Exception) {
                null
            }
            if (token == null) {
                return ApiResult.Err("You're offline. Connect and try again.")
            }

            val response = try {
                postJson(url, body, token)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                return ApiResult.Err(
                    "Couldn't reach Stridewell. Try again in a moment."
                )
            }

            // Only the first 401 loops back, with attempt now 1 so the token is force-refreshed; a
            // 401 on the second pass is returned as Ok with code 401.
            if (response.first == 401 && attempt == 0) {
                attempt++
                continue
            }
            val json = try {
                // A body that isn't a JSON object, including an empty one, becomes an empty
                // JSONObject, so callers should check the status code rather than expect fields.
                JSONObject(response.second)
            } catch (_: Exception) {
                JSONObject()
            }
            return ApiResult.Ok(response.first, json)
        }
    }

    /** Two dash-separated groups of four Crockford base32 characters. */
    val CODE_PATTERN =
        Regex("^[0-9A-HJKMNP-TV-Z]{4}-[0-9A-HJKMNP-TV-Z]{4}$")

    /** The backend's hosts, as the calls through postJson name them. */
    private val BACKEND_HOSTS = setOf(
        "stridewell.example", "app.example", "api.example", "api.walk-app.example", "api.wayfarer.example", "shop.example",
    )

    /**
     * Returns the HTTP status and the response text, or throws on a blocked URL or an I/O failure;
     * postWithTokenRetry turns those throws into Err.
     */
    fun postJson(url: String, bodyJson: String, bearerToken: String): Pair<Int, String> {
        val url = URL(url)
        // Checked before connecting, so the bearer token is only ever sent to these HTTPS hosts.
        require(url.protocol == "https" && url.host in BACKEND_HOSTS) { "blocked host" }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.apply {
                requestMethod = "POST"
                // A redirect comes back as its 3xx code instead of being followed, so the request
                // never goes beyond the checked host.
                instanceFollowRedirects = false
                connectTimeout = 12_000
                readTimeout = 20_000
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer $bearerToken")
            }
            connection.outputStream.use { it.write(bodyJson.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Non-2xx bodies come from errorStream, which can be null, and then the text is empty.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = if (stream == null) "" else
                stream.bufferedReader(Charsets.UTF_8).use { it.readText().take(16_384) }
            return code to text
        } finally {
            connection.disconnect()
        }
    }
}
