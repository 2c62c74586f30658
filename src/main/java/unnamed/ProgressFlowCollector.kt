/*
 * Passes the back-gesture channel to a caller-supplied collector as a single-use flow, but only
 * while the back callback is enabled. After the collector returns, it throws if the flag given to
 * the completion action is still false.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal class ProgressFlowCollector(
    private val config: OnBackPressedCallback,
    private val collector: suspend (Flow<*>) -> Unit,
    private val source: BackGestureHandler,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!config.isEnabled) {
            return
        }
        val progressHolder = BooleanFlag()
        // consumeAsFlow allows one collection, which then consumes the channel.
        val flow = source.channel.consumeAsFlow()
            .onCompletion(PreferenceFlowLambda(progressHolder))
        collector(flow)
        if (!progressHolder.value) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }

}
