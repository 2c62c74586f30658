/*
 * While fastStartMs stays positive, this writes the current wall-clock time into nowMs every 30
 * seconds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** fastStartMs 大于 0 时每 30 秒刷新一次当前时间 */
private suspend fun CountdownPoller(app: AppState, nowMs: MutableState<Long>) {
    // The condition is checked again only after each delay, so once fastStartMs drops to 0 the
    // loop can run for up to 30 more seconds.
    while (app.fastStartMs > 0) {
        nowMs.value = System.currentTimeMillis()
        delay(30.seconds)
    }
}
