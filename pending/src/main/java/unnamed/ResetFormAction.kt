/*
 * Acts as a no-argument callback that shows the sheet, clears the name and launches a submit job
 * in the given scope, handing that job every captured value except the scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetFormAction(
    private val scope: CoroutineScope,
    private val showSheet: MutableState<Boolean>,
    private val name: MutableState<String>,
    private val yourLabel: MutableState<*>,
    private val loading: Boolean,
    private val pairSize: MutableState<*>,
    private val pendingDeepLink: MutableState<*>,
    private val viewModel: MutableState<*>,
    private val onJoinCompleted: MutableState<*>,
    private val error: MutableState<*>,
    private val onCreateRequest: MutableState<*>,
) : Function0<Unit> {
    override fun invoke() {
        showSheet.value = true
        name.value = ""
        // Both state writes happen before launch, so the job starts with the sheet shown and the
        // name empty; loading is a plain value fixed at construction, so the job never sees later
        // changes to it.
        scope.launch(
            block = FormSubmitJob(
                yourLabel,
                loading,
                pairSize,
                pendingDeepLink,
                viewModel,
                onJoinCompleted,
                error,
                onCreateRequest,
                name,
                showSheet,
                null,
            ),
        )
    }
}
