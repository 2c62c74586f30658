/*
 * Callback that takes a fraction and a velocity sign; each call launches a coroutine on the given
 * scope that seeks the transition toward the target entry.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransitionSeekCollector(
    private val scope: CoroutineScope,
    private val state: SeekableTransitionState<NavBackStackEntry>,
    private val callback: NavBackStackEntry,
) : (Float, Float) -> Unit {
    /**
     * Returns immediately without waiting, so seeks from quick successive calls may run at the
     * same time.
     */
    override fun invoke(fraction: Float, velocitySign: Float) {
        scope.launch {
            seekTransition(fraction, state, callback)
        }
    }
}
