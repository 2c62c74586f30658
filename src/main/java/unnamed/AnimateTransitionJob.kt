/*
 * Drives a seekable navigation transition. A new target is animated to directly. If the target is
 * already current, the seek fraction is animated back to zero and passed to a
 * TransitionSeekCollector.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

suspend fun animateTransitionJob(
    scope: CoroutineScope,
    transitionState: SeekableTransitionState<NavBackStackEntry>,
    targetState: NavBackStackEntry,
    transition: Transition<NavBackStackEntry>,
) {
    if (transitionState.currentState != targetState) {
        transitionState.animateTo(targetState)
    } else {
        // Converts nanoseconds to milliseconds. The rewind time is scaled by the fraction still to
        // undo, so a 300 ms transition at fraction 0.5 rewinds in 150 ms.
        val totalDuration = transition.totalDurationNanos / 1_000_000
        animate(
            initialValue = transitionState.fraction,
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = (totalDuration * transitionState.fraction).toInt(),
            ),
            block = TransitionSeekCollector(scope, transitionState, targetState),
        )
    }
}
