/*
 * Suspending wrapper that runs processContext on the stored context.
 */
package unnamed

import android.content.Context

class ProcessContextCoroutine(private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        processContext(context)
    }
}
