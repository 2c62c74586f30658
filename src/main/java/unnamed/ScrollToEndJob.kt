/*
 * Jumps the scroll state to its maximum offset without animating.
 */
package unnamed

import androidx.compose.foundation.ScrollState

suspend fun scrollToEndJob(scrollState: ScrollState) = scrollState.scrollTo(scrollState.maxValue)
