/*
 * Runs one of four view-model actions on the string it is given, picked by kind: launching
 * CreateCircleTask, submitEntry, updateNickname, or sending cleaned chat text. Every branch writes
 * busy and then sets loading to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

private class AppActionHandler(
    private val viewModel: AppViewModel,
    private val busy: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        when (kind) {
            0 -> {
                busy.value = true
                if (!viewModel.isFeatureBlocked()) {
                    val uid = viewModel.uiState.value.firebaseUid
                    if (StringUtils.isBlank(uid)) {
                        // Kind 0 needs a non-blank firebaseUid; when it is blank the user gets a
                        // retry message and nothing is launched.
                        viewModel.showMessage("Still connecting. Try again in a moment.")
                    } else {
                        var name = viewModel.uiState.value.firebaseDisplayName
                        if (StringUtils.isBlank(name)) name = viewModel.getMemberTitle()
                        val at = s
                        // launch returns at once, so loading is cleared below before the task
                        // runs.
                        viewModel.viewModelScope.launch { CreateCircleTask(viewModel, uid, name, at).invoke() }
                    }
                }
                loading.value = false
            }
            1 -> {
                busy.value = true
                viewModel.submitEntry(s)
                loading.value = false
            }
            2 -> {
                busy.value = true
                viewModel.updateNickname(s)
                loading.value = false
            }
            else -> {
                val text = TextCleaner.clean(s)
                // Here busy holds the cleaned text instead of true.
                busy.value = text
                loading.value = false
                viewModel.sendChatMessage(text)
            }
        }
    }
}
