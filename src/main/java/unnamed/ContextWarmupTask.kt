/*
 * When run, registers activity-transition updates for the given context and does nothing else.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

class ContextWarmupTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalkNotificationScheduler.registerActivityTransitions(context)
    }
}
