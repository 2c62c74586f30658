package unnamed

import androidx.compose.animation.core.SeekableTransitionState

// For the bundled copy of navigation-compose's NavHost: one step of seeking a transition back
// towards its current entry, snapping to that entry once the fraction reaches zero.
suspend fun <S> seekTransition(fraction: Float, state: SeekableTransitionState<S>, current: S) {
    if (fraction > 0f) {
        state.seekTo(fraction)
    }
    if (fraction == 0f) {
        state.snapTo(current)
    }
}
