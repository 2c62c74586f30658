/*
 * Fills a produceState value with the index from BibleLoadTask, run on the Default dispatcher
 * rather than the caller's.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProduceBibleLoader(
    private val userData: AppState,
    private val context: Context,
) {
    suspend operator fun ProduceStateScope<BookIndex?>.invoke() {
        value = withContext(Dispatchers.Default, BibleLoadTask(userData, context))
    }
}
