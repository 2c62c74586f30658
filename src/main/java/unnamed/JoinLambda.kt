/*
 * Casts input's value to String and passes it to ShareSession.fetchOnIo; a failed Result sets
 * errorMessage, using "Couldn't join." when the exception has no message, and calls
 * setLoading(loading, false), while a success calls setLoading(loading, false) and then onDone.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class JoinLambda(
    private val context: Context,
    private val input: MutableState<Any?>,
    private val onDone: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) {
    suspend fun join() {
        val doc = ShareSession.fetchOnIo(context, input.value as String)
        doc.exceptionOrNull()?.let { e ->
            errorMessage.value = e.message ?: "Couldn't join."
            setLoading(loading, false)
            return@join
        }
        doc.getOrNull()?.let { shared ->
            setLoading(loading, false)
            onDone()
        }
    }
}
