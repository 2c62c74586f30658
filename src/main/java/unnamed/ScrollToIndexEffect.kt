/*
 * Resets scrolling to the top only when currentIndex has changed since the previous run, and
 * stores the new index in lastIndex.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

class ScrollToIndexEffect(
    private val scrollState: ScrollState,
    private val currentIndex: MutableIntState,
    private val lastIndex: MutableIntState
) {
    suspend fun invoke() {
        val idx = currentIndex.intValue
        if (idx != lastIndex.intValue) {
            // lastIndex is updated before scrolling, so an identical index on the next run skips
            // the scroll.
            lastIndex.intValue = currentIndex.intValue
            scrollState.scrollTo(0)
        }
    }
}
