/*
 * Starts a coroutine at construction that passes every channel event, one at a time and in order,
 * to sf together with the callback y.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

// Holds one back gesture's event channel and the job handling it; cancel() stops both.
class BackGestureHandler(
    scope: CoroutineScope,
    var enabled: Boolean,
    sf: TwoArgSuspendFunction,
    y: OnBackPressedCallback,
) {
    val channel = Channel<Any?>(Channel.BUFFERED)
    private val job: Job = scope.launch { channel.consumeAsFlow().collect { j -> sf.invoke(j, y) } }
    fun cancel()
    {
        // Cancelling the channel first drops any buffered events before the job stops.
        val e = CancellationException("onBack cancelled")
        channel.cancel(e)
        job.cancel()
    }
}
