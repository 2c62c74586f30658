/*
 * Builds a three-argument callback whose action is fixed by type. Type 0 submits an entry, type 1
 * launches PreferenceWriter in the view model's scope, and any other value replies to a share.
 * Every branch then sets the visibility flag to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

fun ViewModelActionHandler3(
    type: Int,
    viewModel: AppViewModel,
    visibilityState: MutableState<Boolean>,
): Function3<Any?, Any?, Any?, Unit> {
    return { first: Any?, second: Any?, third: Any? ->
        when (type) {
            0 -> {
                // The arguments are cast without checks, so passing the wrong types for the chosen
                // type throws a ClassCastException when the callback runs.
                val key = first as String
                val index = second as Int
                val value = third as String
                viewModel.submitEntry(index, key, value)
                visibilityState.value = false
            }
            1 -> {
                val key = first as String
                val index = second as Int
                val value = third as String
                viewModel.viewModelScope.launch { PreferenceWriter(index, viewModel, key, value) }
                visibilityState.value = false
            }
            else -> {
                viewModel.replyToShare(first as PostCategory, second as String, third as Boolean)
                visibilityState.value = false
            }
        }
        Unit
    }
}
