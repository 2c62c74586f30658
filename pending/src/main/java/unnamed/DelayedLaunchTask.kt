package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun delayedLaunchTask(
    attempts: Int,
    delaySeconds: Int,
    state: PromptState
): suspend CoroutineScope.() -> Unit = {
    // Only the first few attempts launch the prompt; every attempt waits the full delay.
    if (attempts <= 2) {
        // show() runs alongside the delay, not before it; 5 seconds waits 5000 ms.
        launch { state.show() }
    }
    delay(delaySeconds * 1000L)
}
