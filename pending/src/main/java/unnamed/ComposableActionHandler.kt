/*
 * Dispatches on kind: 0 starts creating a group from the given name and size, 1 sends an invite
 * and posts a confirmation message, and any other value renders the profile screen, reading a and
 * b as Composer and Int.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ComposableActionHandler(private val viewModel: AppViewModel, private val busy: MutableState<Boolean>, private val message: MutableState<Any>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val group = a as String
                val groupSize = b as GroupSize
                busy.value = true
                if (!viewModel.isActionBlocked()) {
                    val uid = viewModel.uiState.value.firebaseUid
                    // Group creation needs both an unblocked view model and a non-blank uid; a
                    // blank uid shows a retry message instead.
                    if (!uid.isBlank()) {
                        viewModel.viewModelScope.launch(block = CreateGroupCoroutine(viewModel, uid, group, groupSize))
                    } else {
                        viewModel.showMessage("Still connecting. Try again in a moment.")
                    }
                }
                // Runs whether or not creation was launched, and busy is left true here.
                message.value = false
            }
            1 -> {
                viewModel.sendInvite(a as String, b as String)
                busy.value = false
                message.value = "A new sprout is in your garden."
            }
            else -> {
                return profileScreen(viewModel, busy, message, a as Composer, b as Int)
            }
        }
        return Unit
    }
}
