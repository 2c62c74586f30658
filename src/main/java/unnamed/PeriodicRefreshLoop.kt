/*
 * Runs ShareSession.runLocked at once and then every 30 seconds until cancelled, ignoring
 * failures; it returns at once if babies was empty at the start, a check it never repeats.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.periodicRefreshLoop(stRef: State<BabyState>, context: Context) {
    val s = stRef.value
    if (s.babies.isEmpty()) return
    runCatching { ShareSession.runLocked(context) }
    while (true) { delay(30000L)
        runCatching { ShareSession.runLocked(context) } }  // 每 30s 轮询
}
