/*
 * Forwards the list, cast to TransitionEvent elements, to
 * WalkNotificationScheduler.evaluateRecommendation when load runs.
 */
package unnamed

import android.content.Context

internal class ListLoaderCoroutine(private val context: Context, private val items: List<*>) {
    suspend fun load() {
        WalkNotificationScheduler.evaluateRecommendation(context, items as List<TransitionEvent>)
    }
}
