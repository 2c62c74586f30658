/*
 * Scrolls to the top whenever currentIndex differs from the last index seen, and records the new
 * index in lastIndex; a repeat call with the same index does nothing.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

class ScrollSyncEffect(
    private val scrollState: ScrollState,
    private val currentIndex: MutableIntState,
    private val lastIndex: MutableIntState
) {
    suspend fun invoke() {
        val list = CycleScreenCards.dailySymptoms
        val idx = currentIndex.intValue
        // For example, with lastIndex 2 and currentIndex 3, lastIndex becomes 3 and the scroll
        // resets.
        if (idx != lastIndex.intValue) {
            lastIndex.intValue = currentIndex.intValue
            scrollState.scrollTo(0)
        }
    }
}
