/*
 * Loads a Bible by id into a Compose state, clearing both the error and the old result first so
 * neither shows while loading.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class BibleOpener(
    private val context: Context,
    private val bibleId: String,
    private val error: MutableState<String?>,
    private val mutableState: MutableState<BookIndex?>,
) {
    suspend operator fun CoroutineScope.invoke() {
        error.value = null
        mutableState.value = null
        try {
            mutableState.value = BibleStore.loadBible(context, bibleId)
        } catch (exception: Exception) {
            // Cancellation is rethrown so a cancelled load is not reported as an error.
            if (exception is CancellationException) throw exception
            error.value = exception.message ?: "Couldn't open the Bible."
        }
    }
}
