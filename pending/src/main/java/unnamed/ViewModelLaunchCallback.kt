/*
 * Adapts a five-string callback into a coroutine start. Each invoke bundles the view model, key
 * and boolean state with the five strings into a ResetAfterSaveTask. It then launches that task in
 * the given scope and returns without waiting for it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelLaunchCallback(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val key: String,
    private val state: MutableState<Boolean>
) : Function5<String, String, String, String, String, Unit> {
    override fun invoke(upper: String, lower: String, mud: String, core: String, base: String) {
        val saveKey = key
        val saveState = state
        val model = viewModel
        val task = ResetAfterSaveTask(model, saveKey, upper, lower, mud, core, base, saveState, null)
        scope.launch(block = task)
    }
}
