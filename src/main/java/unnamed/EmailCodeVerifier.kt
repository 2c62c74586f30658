/*
 * Redeems the email and code through RecoveryApi, passes the success value to onSuccess, and on
 * failure puts a message into error.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun EmailCodeVerifier(
    email: MutableState<String>,
    code: MutableState<String>,
    onSuccess: (String) -> Unit,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    // Only the email is trimmed, and the code is sent exactly as typed.
    RecoveryApi.redeem(email.value.trim(), code.value).onSuccess(onSuccess).onFailure {
        error.value = it.message ?: "That email and code don't match."
    }
    loading.value = false
}
