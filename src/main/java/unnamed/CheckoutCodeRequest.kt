/*
 * Posts a checkout request for a plan and maps the reply to a CodeResult: an issued code with its
 * expiry, or an error message.
 */
package unnamed

import org.json.JSONObject
import unnamed.BackendClient as ApiClient
import unnamed.BackendResult.Err as NetworkError

class CheckoutCodeRequest(
    private val planId: String,
    private val faithMode: Boolean,
) {
    suspend fun run(): CodeResult {
        val body = JSONObject()
            .put("planId", planId)
            .put("mode", if (faithMode) "faith" else "wellness")
            .put("gift", false)
            .toString()
        return when (val resp = ApiClient.postWithTokenRetry("https://shop.example/app/api/checkout/code", body)) {
            is NetworkError -> CodeError(resp.message)
            is HttpReply -> {
                val json = resp.json
                val code = json.optString("code")
                val expiresAt = json.optLong("expiresAt")
                when {
                    // optString and optLong give empty and 0 for missing fields, so a 2xx reply
                    // without a matching code or a positive expiresAt is not issued.
                    resp.status in 200..299 &&
                        ApiClient.CODE_PATTERN.matches(code) &&
                        expiresAt > 0 -> CodeIssued(CheckoutCode(code, expiresAt))
                    // For 4xx the server's error text, or a default, goes through
                    // StringUtils.limit with 240; other statuses, including failed 2xx replies,
                    // get the generic message.
                    resp.status in 400..499 -> CodeError(
                        StringUtils.limit(
                            240,
                            json.optString("error", "That purchase isn't available."),
                        )
                    )
                    else -> CodeError("Couldn't get a code. Try again in a moment.")
                }
            }
        }
    }
}
