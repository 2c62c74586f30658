// Names CheckoutCodeRequest uses for the result of asking the shop for a checkout code.
package unnamed

/** The shop's answer to a checkout-code request: CodeIssued, or CodeError with the message shown. */
sealed interface CodeResult

/** The shop issued code (its code and expiry as the shop sent them). */
class CodeIssued(val code: CheckoutCode) : CodeResult

/** No code was issued; message says why. */
class CodeError(message: String) : ErrorResult(message), CodeResult

/** The request never got an HTTP reply (ApiClient's failed result, with the message for the user). */
typealias NetworkError = ErrorResult
