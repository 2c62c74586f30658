/*
 * Acts as a no-argument handler that puts the screen into loading and clears the input. It then
 * hands all the screen state to StartLoadingJob in a new coroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartLoadingAction(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val enabled: Boolean,
    private val errorText: MutableState<String?>,
    private val result: MutableState<String?>,
    private val attempts: MutableState<Int>,
    private val message: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // These writes happen on the caller before launch, so the UI shows loading and an empty
        // field even before the job runs.
        isLoading.value = true
        inputText.value = ""
        scope.launch(
            block = StartLoadingJob(
                enabled, errorText, result, attempts, message, titleState, subtitleState, inputText, isLoading
            )
        )
    }
}
