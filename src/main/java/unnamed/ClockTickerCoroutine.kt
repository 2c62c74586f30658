package unnamed

import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.delay

/** Keeps [now] at the current time, moving it on at the start of every minute; runs until cancelled. */
suspend fun ClockTickerCoroutine(now: MutableState<Date>) {
    while (true) {
        delay(60_000L - System.currentTimeMillis() % 60_000L)
        now.value = Date()
    }
}
