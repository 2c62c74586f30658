/*
 * Runs one send step picked by mode from UI state: a chat reply, a saved setting, or a rated
 * message. Each path reads its inputs from the two states, starts its work on the view model scope
 * so invoke returns at once, and resets one state afterwards.
 */
package unnamed

import androidx.compose.runtime.MutableState

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.launch

// The meaning of both states depends on the mode: 0 sends a chat reply, 1 saves a value, any other mode sends a rated message.
class MessageSendAction(
    private val viewModel: AppViewModel,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The draft is cleared only when it was non-blank. In that case it is always
                // cleared, even if the user is restricted or no chat or uid is set, so the text is
                // dropped rather than kept.
                if (!(firstState.value as String).isBlank()) {
                    val textToSend = firstState.value as String
                    val shouldPost = secondState.value as Boolean
                    if (!viewModel.isRestricted()) {
                        val chatId = viewModel.chatState.value.id
                        if (!chatId.isBlank()) {
                            val senderId = viewModel.profile.value.uid
                            if (!senderId.isBlank()) {
                                // When the second state is true, the fixed name "A member" is used
                                // instead of the profile name.
                                val name = if (shouldPost) "A member" else viewModel.profile.value.displayName.ifBlank {
                                    viewModel.fallbackDisplayName()
                                }
                                val message = MessageText.limit(600, textToSend)
                                // The limited text is checked again, so a blank result sends
                                // nothing.
                                if (!message.isBlank()) {
                                    viewModel.viewModelScope.launch {
                                        viewModel.sendReply(chatId, senderId, name, message)
                                    }
                                }
                            }
                        }
                    }
                    firstState.value = ""
                }
            }

            1 -> {
                val value = firstState.value as String
                viewModel.viewModelScope.launch { viewModel.saveSetting(value) }
                // This is reset at once, while the launched save may still be running.
                secondState.value = false
            }

            else -> {
                val rating = StateValues.intOf(firstState)
                val text = secondState.value as String
                if (!viewModel.isRestricted()) {
                    val targetId = viewModel.reviewTarget.value.id
                    if (!targetId.isBlank()) {
                        val senderId = viewModel.profile.value.uid
                        if (senderId.isBlank()) {
                            // Only this failure shows a message; the other skipped cases return
                            // silently.
                            viewModel.showMessage("Still connecting. Try again in a moment.")
                        } else {
                            val message = MessageText.limit(1000, text)
                            // Both must hold: with rating 0 and text "ok" nothing is sent, yet the
                            // text below is still cleared.
                            if (!message.isBlank() && rating >= 1) {
                                val displayName = viewModel.profile.value.displayName
                                val name = if (displayName.isBlank()) viewModel.fallbackDisplayName() else displayName
                                viewModel.viewModelScope.launch {
                                    viewModel.sendRatedReply(targetId, senderId, name, rating, message)
                                }
                            }
                        }
                    }
                }
                secondState.value = ""
            }
        }
    }
}
