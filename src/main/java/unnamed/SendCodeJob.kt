/*
 * Submits the trimmed code for enrollment, then sets either the sent flag or an error message, and
 * finally clears the sending flag.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun sendCodeJob(
    context: Context,
    codeInput: MutableState<String>,
    isSent: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isSending: MutableState<Boolean>,
) {
    val r = RecoveryApi.enroll(context, codeInput.value.trim())
    r.exceptionOrNull().let {
        // Uses fixed text when the exception has no message.
        if (it == null) isSent.value = true else errorMessage.value = it.message ?: "Couldn't send the code."
    }
    isSending.value = false
}
