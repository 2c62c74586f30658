// Names some pieces call (headache warm-up, ...), pointed at the app's classes.
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The headache log's helpers, as initSdkJob names them. */
object HealingUtils {
    /** Loads the headache entries (HeadacheRepository's warm-up step, WarmUpCacheContinuation). */
    @Suppress("UNCHECKED_CAST")
    suspend fun warmInitJob(context: Context) {
        coroutineScope(WarmUpCacheContinuation(context, null) as suspend CoroutineScope.() -> Unit)
    }
}
