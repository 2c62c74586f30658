/*
 * Looks up an account for the entered text and reports the result to Compose state. A failure's
 * message, or "Try again." when it has none, goes to errorMessage. Success leaves errorMessage as
 * it was. In both cases loading is cleared and the input emptied.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubmitCoroutine3(val context: Context, val input: MutableState<String>, val errorMessage: MutableState<String>, val loading: MutableState<Boolean>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = input.value
        val outcome = AccountVault.lookupAccount(context, value)
        val error = outcome.exceptionOrNull()
        if (error != null) {
            val message = error.message
            val text = message ?: "Try again."
            errorMessage.value = text
        }
        loading.value = false
        input.value = ""
    }
}
