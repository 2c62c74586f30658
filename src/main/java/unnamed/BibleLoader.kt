package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

/** Loads [translationId] via [BibleStore] into [bibleState], or puts the error message
 *  into [errorState] on failure. */
suspend fun loadBible(
    context: Context,
    translationId: String,
    bibleState: MutableState<BookIndex?>,
    errorState: MutableState<String?>
) {
    try {
        bibleState.value = BibleStore.loadBible(context, translationId)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of reporting it as a load error.
        if (e is CancellationException) throw e
        errorState.value = e.message ?: "Couldn't open the Bible."
    }
}
