package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

// Publishes the current time once a minute, starting after the first minute.
suspend fun ProduceStateScope<Long>.runStatusClock() {
    // The loop ends only when the producing coroutine is cancelled.
    while (true) {
        delay(60_000)
        value = System.currentTimeMillis()
    }
}
