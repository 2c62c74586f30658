/*
 * Fetches a support code on the IO dispatcher and stores either the code or a fixed error message,
 * then clears the loading flag in both cases.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CheckoutCodeLoader(
    private val codeState: MutableState<SupportCode?>,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        val code = withContext(Dispatchers.IO) { SupportCodeFetcher(2, null).fetch() }
        if (code != null) {
            codeState.value = code
        } else {
            errorState.value = "Couldn't get a code. Check you're online and try again."
        }
        loadingState.value = false
    }
}
