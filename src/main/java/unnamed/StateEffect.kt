/*
 * Jumps the scroll position straight to 0, without animation, and suspends until the jump is done.
 */
package unnamed

import androidx.compose.foundation.ScrollState

private suspend fun stateEffect(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
