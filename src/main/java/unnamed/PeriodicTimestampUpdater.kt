package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay

// Epoch millis, refreshed every 60s.
@Composable
fun rememberCurrentTimeMillis(): State<Long> = produceState(initialValue = System.currentTimeMillis()) {
    // Holds the time of first composition for the first minute; the loop stops when this leaves composition.
    while (true) {
        delay(60_000L)
        value = System.currentTimeMillis()
    }
}
