package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class SyncScheduleCheck(
    private val viewModel: AppViewModel,
) {

    suspend fun run() {
        val state = viewModel.uiState.value
        val now = System.currentTimeMillis()
        val start = state.fastStartMs
        // A zero start means no fast is running, so nothing is checked.
        if (start == 0L) return

        // Start lies more than five minutes in the future
        val grace = 5 * 60 * 1000L
        if (start > now + grace) {
            viewModel.viewModelScope.launch { ResetPreferencesAction(viewModel)() }
            return
        }

        // Goal hours plus half a day have passed since the start
        val halfDay = 12 * 3600 * 1000L
        // Example: a 16-hour goal started at T completes once now reaches T plus 28 hours; goals
        // under one hour count as one.
        if (start > 0 && now >= start + state.fastGoalHours.coerceAtLeast(1) * 3600_000L + halfDay) {
            val goal = state.fastGoalHours.coerceAtLeast(1)
            viewModel.viewModelScope.launch { fastCompleteSuspendLambda(viewModel, goal, state) }
        }
    }
}
