package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hides [loading], marks the task as [running] and runs [action] on the task runner's scope.
 */
fun taskRunnerAction(
    loading: MutableState<Boolean>,
    running: MutableState<Boolean>,
    action: () -> Unit
) {
    // loading is cleared and running set before the launch, so both flags change on the caller's
    // thread straight away.
    loading.value = false
    running.value = true
    // The action runs on the main thread, and running turns false only after the action returns.
    AppTaskRunner.scope.launch {
        withContext(Dispatchers.Main) {
            action()
            running.value = false
        }
    }
}

/**
 * Runs [action], clears [selection] and marks the task as no longer running.
 */
fun <T> taskFinishedAction(
    action: () -> Unit,
    selection: MutableState<T?>,
    running: MutableState<Boolean>
) {
    // The selection is cleared only after the action returns.
    action()
    selection.value = null
    running.value = false
}
