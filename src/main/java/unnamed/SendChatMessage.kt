/*
 * Asks the coach for a reply to the conversation, shows the whole updated list in UI state and
 * saves its tail to DataStore. On failure the UI gets a local assistant message instead.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import java.util.UUID

suspend fun sendChatMessage(
    messages: ArrayList<ChatMessage>,
    viewModel: AppViewModel,
    state: AppState,
    isPremium: Boolean,
) {
    val user = state.user
    try {
        val lastUserMsg = messages.lastOrNull { it.role == "user" }?.content ?: ""
        val systemText = viewModel.buildCoachPrompt(user) +
            "\n\n" + PromptTemplate.format(lastUserMsg, user.chatStyle.usesEmoji()) +
            "\n" + viewModel.buildContext(state)
        // Messages whose id starts with "local-", such as the failure messages built below, are
        // left out of the request.
        val realMessages = messages.filter { !it.id.startsWith("local-") }
        val reply = viewModel.fetchReply(systemText, realMessages)
        val updated = messages + ChatMessage(
            id = UUID.randomUUID().toString(), role = "assistant", content = reply
        )
        // Only the last 20 messages are saved, while the UI keeps them all; with 25 messages,
        // messages 6 to 25 are saved.
        val next = updated.takeLast(20)
        viewModel.dataStore.edit { it[SK_CHAT_HISTORY] = viewModel.json.encodeToString(next) }
        viewModel.uiState.update { it.copy(chatMessages = updated) }

    } catch (e: CancellationException) {
        // Rethrowing keeps a coroutine cancellation from being shown as a connection error.
        throw e
    } catch (e: Exception) {
        // Only PlanException and ServiceException messages are shown to the user; any other error
        // gets the generic text.
        val errMsg = ((e as? PlanException)?.message
            ?: (e as? ServiceException)?.message)
        val fallback = ChatMessage(
            id = "local-${UUID.randomUUID()}",
            role = "assistant",
            content = errMsg
                ?.let { "$it Your message is saved, so just send it again." }
                ?: if (user.chatStyle.usesEmoji()) "I'm having trouble connecting right now. Please try again in a moment. 🙏"
                   else "I'm having trouble connecting right now. Please try again in a moment."
        )
        viewModel.uiState.update { it.copy(chatMessages = messages + (if (isPremium) viewModel.createCrisisMessage() else fallback)) }
    }
}
