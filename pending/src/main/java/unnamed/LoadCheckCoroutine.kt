/*
 * Asks the view model to create a challenge, passing true as the last argument only for type 0,
 * and clears loading only when creation succeeds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

internal suspend fun loadCheckCoroutine(
    viewModel: AppViewModel,
    key: String,
    duration: Long,
    type: Int,
    loading: MutableState<Boolean>
) {
    val churchStateSaver = ChurchStateSaver
    if (viewModel.createChallenge(key, duration, type, type == 0)) {
        loading.value = false
    }
}
