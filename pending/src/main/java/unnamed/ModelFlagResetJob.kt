/*
 * Clears the Compose flag only when model.sendPlanEmail for the index returns true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

suspend fun modelFlagResetJob(
    model: AppViewModel,
    index: Int,
    state: MutableState<Boolean>
) {
    if (model.sendPlanEmail(index)) {
        state.value = false
    }
}
