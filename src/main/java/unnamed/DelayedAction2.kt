package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Waits longer for a highlighted event than for a plain one, then runs the
 * callback. Does nothing when there is no event.
 */
private suspend fun delayedAction2(
    settings: RewardEvent?,
    onDelayFinished: () -> Unit,
): Unit = coroutineScope {
    if (settings != null) {
        // Highlighted events wait 3.8 s, plain ones 2.2 s.
        val millis = if (settings.highlighted) 3_800L else 2_200L
        delay(millis)
        // If the coroutine is cancelled during the delay, the callback never runs.
        onDelayFinished()
    }
}
