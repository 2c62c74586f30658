package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

// Moves past the current session; after the last one, stores the elapsed time
// and, if today has no entry yet, logs the rating.
internal fun <T> sessionFinishedHandler(
    sessions: List<*>,
    startedAt: Long,
    viewModel: AppViewModel,
    activeResult: MutableState<T?>,
    completedCount: MutableIntState,
    sessionDuration: MutableIntState,
    satisfaction: MutableIntState,
): () -> Unit = {
    activeResult.value = null
    completedCount.intValue += 1
    if (completedCount.intValue >= sessions.size) {
        // Whole seconds, truncated: 125,400 ms elapsed gives 125.
        sessionDuration.intValue = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
        val today = StreakRewards.todayKey()
        // Only the first completion on a given day is logged; later finishes keep the earlier
        // entry.
        if (!viewModel.uiState.value.programLog.containsKey(today)) {
            // The stored rating stays within 0..3 whatever the slider held.
            val rating = satisfaction.intValue.coerceIn(0, 3)
            viewModel.viewModelScope.launch { QuizDoneNotice(rating, viewModel, today) }
        }
    }
}
