/*
 * Fills a Compose produce-state value with the nullable result of a SafeLoadCoroutine built from
 * the held context, app state and refresh flag.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Produces a value that is computed on the default dispatcher. */
internal class ProduceValueCoroutine(
    private val context: Context,
    private val uiState: AppState,
    private val forceRefresh: Boolean,
) {
    suspend fun ProduceStateScope<CycleCircle?>.run() {
        // The value is set only after the load finishes and control leaves the default dispatcher.
        value = withContext(Dispatchers.Default) {
            with(
                SafeLoadCoroutine(
                    context = context,
                    uiState = uiState,
                    forceRefresh = forceRefresh,
                )
            ) { run() }
        }
    }
}
