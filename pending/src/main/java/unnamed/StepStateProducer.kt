package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the step stats off the main thread and publishes them as the produced value.
 */
suspend fun ProduceStateScope<PersonalStats>.syncStepState(
    context: Context,
    stepEntries: List<StepEntry>,
    appState: AppState,
    onAction: (AppAction) -> Unit,
    stepState: State<*>
) {
    // stepState.value is read inside the Default block, and the result is published back on the
    // caller's context.
    value = withContext(Dispatchers.Default) {
        buildPersonalStats(context, stepEntries, appState, onAction, stepState.value)
    }
}
