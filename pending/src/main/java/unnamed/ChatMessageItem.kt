/*
 * Renders one chat list entry: the message bubble and, for replies that are not from the user, not
 * local and not empty, a row with copy and share buttons plus a report link. The index i selects
 * the message from items and also cuts chatState.chatHistory, so the two lists are expected to
 * line up. An i larger than the history size makes subList throw.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvalio.app.data.AppViewModel

internal class ChatMessageItem(
    private val items: List<ChatMessage>,
    private val onAction: (ChatMessage) -> Unit,
    private val chatState: AppState,
    private val viewModel: AppViewModel
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        val item = items[i]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderChatBubble(item, onAction)
            // Messages whose id starts with "local-" and messages with empty text get only the
            // bubble. User messages also get only the bubble.
            if (item.role != "user" && !NumberParser.startsWith(item.id, "local-", false) && !StringUtils.isEmpty(item.text)) {
                // This finds the latest user prompt before index i, or an empty string if there is
                // none. For example, with history [user "A", assistant, user "B", assistant] and i
                // = 3, subList(0, 3) gives "B".
                val origUser = chatState.chatHistory.subList(0, i).lastOrNull { chatMessage -> chatMessage.role == "user" }?.text ?: ""
                val context = LocalContext.current
                val clibboardManager = LocalClipboardManager.current
                Row(
                    modifier = Modifier.padding(start = 26.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remember is keyed so that the click handler is rebuilt only when the
                    // clipboard, the message or the context changes.
                    TextButton(
                        remember(clibboardManager, item, context) { ActionLambda3(clibboardManager, item, context, 0) },
                        Modifier.defaultMinSize(minHeight = 48.dp),
                        content = AiChatComposableSingletons.copyButtonLambda
                    )
                    TextButton(
                        remember(item, context) { DeferredAction3(item, this, context) },
                        Modifier.defaultMinSize(minHeight = 48.dp),
                        content = AiChatComposableSingletons.shareButtonLambda
                    )
                }
                // The report link is passed both the reply text and the prompt that produced it.
                AiReportLink(viewModel, item.text, origUser, Modifier.padding(start = 34.dp))
            }
        }
    }
}
