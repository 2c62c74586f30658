package unnamed

import com.alvalio.app.data.AppViewModel

/** The coach's reply to messages under the system text; blank when the chat service gave none. */
@Suppress("UnusedReceiverParameter")
suspend fun AppViewModel.fetchReply(system: String, messages: List<ChatMessage>): String =
    AppHelpers.KIND_1.requestReply(system, messages) ?: ""
