// Result classes and names of the backend client (BackendClient, which its callers call ApiClient).
package unnamed

import org.json.JSONObject

/** BackendClient's answer: Ok with the HTTP status and JSON body, or Err with the message for the user. */
sealed interface BackendResult {
    /** The server answered: its HTTP status and its JSON body (empty when the body was no JSON). */
    class Ok(val status: Int, val json: JSONObject) : BackendResult

    /** No answer was had (not signed in, offline, unreachable); message says why. */
    class Err(message: String) : ErrorResult(message), BackendResult
}

/** CheckoutCodeRequest's name for the server's answer. */
typealias HttpReply = BackendResult.Ok

/** SendCheckoutEmail's names (as SuccessResult) for the answer's status and body. */
val BackendResult.Ok.statusCode: Int get() = status
val BackendResult.Ok.body: JSONObject get() = json
