/*
 * Requests an invite. On success it fills the code and expiry states, and otherwise it fills the
 * error message; loading is cleared in both cases.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

suspend fun inviteCodeLoader(
    code: MutableState<String>,
    expiry: MutableLongState,
    errorMessage: MutableState<String>,
    loading: MutableState<Boolean>
) {
    val result = SafetySharing.requestInvite()
    if (result is OkResult) {
        val codeValue = result.fields["code"]?.toString().orEmpty()
        code.value = codeValue
        // A missing or non-numeric expiresAt becomes 0, and a missing code becomes "".
        expiry.longValue = (result.fields["expiresAt"] as? Number)?.toLong() ?: 0L
    } else {
        errorMessage.value = errorMessage(result)
    }
    loading.value = false
}
