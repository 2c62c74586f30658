package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow, then pops the last entry of [tracks] from [controller];
 * a cancelled collection only clears [loading].
 */
suspend fun Flow<Any?>.ProgressCollector(controller: ComposeNavigator, progress: MutableFloatState, tracks: State<List<NavBackStackEntry>>, loading: MutableState<Boolean>) {
    progress.floatValue = 0f
    // Needs at least two back stack entries; fewer throws here or below.
    val current = tracks.value.last()
    controller.g(current)
    controller.g(tracks.value[tracks.value.size - 2])
    try {
        collect(StateCollector2(3, loading, progress))
        loading.value = false
        // Pops the entry captured before collecting, even if the stack changed meanwhile.
        controller.popBackStack(current, false)
    } catch (e: CancellationException) {
        loading.value = false
    }
}
