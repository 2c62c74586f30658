/*
 * Requests a checkout link for a plan and turns every outcome into a RedeemResult. An accepted
 * link becomes LinkedUrl, a 400 or 403 becomes RedeemError with the server's message, and
 * everything else becomes RedeemPending carrying the pricing URL from buildPricingUrl. The JSON
 * body is built once and reused across at most two attempts. Each attempt reads a token and posts
 * it, and only a 401 on the first attempt leads to the second.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.net.URI
import java.util.concurrent.CancellationException

class CheckoutLinkLoader(
    private val planId: String,
    private val faithMode: Boolean,
    private val gift: Boolean,
    private val playToken: String?,
) {
    suspend fun load(): RedeemResult {
        val code = CheckoutClient.buildPricingUrl(faithMode, gift, planId)
        val body = JSONObject().put("planId", planId)
            .put("mode", if (faithMode) "faith" else "wellness")
            .put("gift", gift).apply {
                // playToken is sent only when it is present and not blank, so null or
                // whitespace-only values leave the key out.
                if (playToken != null && !playToken.isBlank()) put("playToken", playToken)
            }.toString()
        for (attempt in 0..1) {
            val user = FirebaseAuth.getInstance().f ?: return RedeemPending(
                code = code,
                message = "Your account isn't ready yet, so your code will come by email.",
            )
            val token = try {
                // The first attempt passes false to b and the retry passes true. A null result or
                // a null label reaches the null check below and ends as pending.
                user.b(attempt == 1).await()?.label
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine stops instead of being
                // reported as offline.
                throw e
            } catch (_: Exception) {
                return RedeemPending(code = code, message = "You're offline, so your code will come by email.")
            }
            if (token == null) {
                return RedeemPending(code = code, message = "You're offline, so your code will come by email.")
            }
            val response = try {
                CheckoutClient.postJson(
                    url = "https://walkwell.example/walkwell/api/checkout/link",
                    body = body,
                    token = token,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                return RedeemPending(code = code, message = "Couldn't reach Walkwell, so your code will come by email.")
            }
            val status = response.first
            val payload = try {
                // A body that isn't a JSON object becomes an empty one, so optString falls back to
                // its defaults. For example, an empty url on success fails the scheme check and
                // ends as pending.
                JSONObject(response.second)
            } catch (_: Exception) {
                JSONObject()
            }
            when {
                status in 200..299 -> {
                    val url = payload.optString("url")
                    // Only follow plain https links on the expected host.
                    val trusted = url.let { value ->
                        try {
                            val uri = URI(value)
                            // Any explicit port or embedded credentials reject the link. For
                            // example, a link with :8443 fails because getPort returns 8443, not
                            // -1.
                            uri.scheme == "https" && uri.host == "walkwell.example" && uri.port == -1 && uri.userInfo == null
                        } catch (_: Exception) {
                            false
                        }
                    }
                    return if (trusted) LinkedUrl(url) else RedeemPending(
                        code = code,
                        message = "Your code will come by email.",
                    )
                }
                // Retry once with a refreshed token.
                status == 401 && attempt == 0 -> continue
                status == 403 || status == 400 -> return RedeemError(
                    payload.optString("error", "That purchase isn't available.")
                )
                else -> return RedeemPending(
                    code = code,
                    message = "Couldn't reach Walkwell, so your code will come by email.",
                )
            }
        }
        return RedeemPending(code = code, message = "Your code will come by email.")
    }
}
