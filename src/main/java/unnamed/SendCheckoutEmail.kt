/*
 * Posts the plan, mode, gift flag and trimmed email to the checkout email endpoint and turns the
 * reply into a sent or a failed result.
 */
package unnamed

import org.json.JSONObject
import unnamed.BackendClient as ApiClient
import unnamed.BackendResult.Err as ErrorResult
import unnamed.BackendResult.Ok as SuccessResult

class SendCheckoutEmail(
    private val planId: String,
    private val isFaith: Boolean,
    private val gift: Boolean,
    private val email: String
) {
    suspend fun send(): CheckoutEmailResult {
        val body =
            JSONObject().put("planId", planId)
                .put("mode", if (isFaith) "faith" else "wellness")
                .put("gift", gift)
                .put("email", email.trim())
                .toString()
        val result =
            ApiClient.postWithTokenRetry(
                "https://app.example/app/api/checkout/email",
                body
            )
        // Transport errors become FailedState with their own message.
        return when (result) {
            is ErrorResult -> FailedState(result.message)
            is SuccessResult -> {
                // Success needs both a 2xx status and ok true in the body; a 2xx reply without ok
                // falls through to the generic failure branch.
                if (result.statusCode in 200..299 && result.body.optBoolean("ok")) {
                    CheckoutEmailSent(
                        sentTo = result.body.optString("sentTo").take(80),
                        expiresAt = result.body.optLong("expiresAt")
                    )
                } else if (result.statusCode in 400..499) {
                    // Client errors use the server's error text, or else a hint to check the
                    // email, capped at 240 characters.
                    FailedState(
                        result.body.optString("error", "That didn't work. Check the email and try again.").take(240)
                    )
                } else {
                    FailedState(
                        result.body.optString(
                            "error",
                            "Couldn't send the email right now. Try again in a moment."
                        ).take(240)
                    )
                }
            }
        }
    }
}
