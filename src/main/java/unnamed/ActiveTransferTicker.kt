/*
 * While either count is nonzero, stamps the current time once per second; if both start at zero,
 * it returns without writing anything.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ActiveTransferTicker(
    uploadCount: MutableState<Long>,
    downloadCount: MutableState<Long>,
    lastUpdateTime: MutableState<Long>,
) {
    while (uploadCount.value != 0L || downloadCount.value != 0L) {
        lastUpdateTime.value = System.currentTimeMillis()
        delay(1_000)
    }
}
