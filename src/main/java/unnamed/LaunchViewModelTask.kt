/*
 * Starts PreferenceSaver4.save in the view model's scope with the current count and query, which
 * must be a String, then clears resultState at once without waiting for the save.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

fun LaunchViewModelTask(
    viewModel: AppViewModel,
    queryState: MutableState<Any?>,
    countState: MutableIntState,
    resultState: MutableState<Any?>
) {
    val queryString = queryState.value as String
    val intValue = countState.intValue
    val viewModelScope = ViewModelUtils.getViewModelScope(viewModel)
    val coroutine = PreferenceSaver4(intValue, viewModel, queryString)
    viewModelScope.launch { coroutine.save() }
    resultState.value = null
}
