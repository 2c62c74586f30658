/*
 * Verifies the trimmed code against the value. A good result sets success and a failure sets an
 * error message; either way the loading flag is cleared.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class VerifyCodeJob(private val context: Context, private val codeState: MutableState<String>, private val valueState: MutableState<String>, private val successState: MutableState<Boolean>, private val errorState: MutableState<String>, private val loadingState: MutableState<Boolean>) {
    suspend fun run() {
        // Only the code is trimmed; the value is passed exactly as entered.
        val safeCode = codeState.value.trim()
        val safeValue = valueState.value
        val result = RecoveryApi.verify(context, safeCode, safeValue)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            successState.value = true
        } else {
            errorState.value = ex.message ?: "That code isn't right."
        }
        loadingState.value = false
    }
}
