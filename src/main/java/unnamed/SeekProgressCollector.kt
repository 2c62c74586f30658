package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Seeks [transitionState] toward the second-to-last entry of the list held by
 * [targetState], by the fraction held in [progress].
 */
internal suspend fun seekProgress(
    transitionState: SeekableTransitionState<NavBackStackEntry>,
    targetState: State<*>,
    progress: MutableFloatState
) {
    val snapshot = targetState.value as List<*>
    // Needs at least two entries; a shorter list throws IndexOutOfBoundsException, and a non-list
    // value throws ClassCastException.
    val previousEntry = snapshot[snapshot.size - 2] as NavBackStackEntry
    transitionState.seekTo(progress.floatValue, previousEntry)
}
