package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

// Publishes the current time every 20 seconds, starting after the first wait.
suspend fun ProduceStateScope<Long>.clockTicker() {
    delay(20_000L)
    // Runs until the producer is cancelled; delay then throws and ends it.
    while (true) {
        value = System.currentTimeMillis()
        delay(20_000L)
    }
}
