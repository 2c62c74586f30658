/*
 * Launches one of four jobs in scope based on index: 0, 1 and 2 each select a specific job, and
 * any other value, negative included, runs PrepareContextJob; the returned Job is discarded.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLauncher3(val scope: CoroutineScope, val context: Context?,
                      val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> scope.launch(block = ContextInitializer(context, null))
            1 -> scope.launch(block = ServiceStartJob(context, null))
            2 -> scope.launch(block = LoadConfigJob(context, null))
            else -> scope.launch(block = PrepareContextJob(context, null))
        }
    }
}
