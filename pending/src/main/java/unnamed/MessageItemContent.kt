/*
 * Renders one message from items as a column with a sender row on top and the message text below.
 * The row compares the message's uid with state.currentUid to label the viewer's own messages. It
 * adds a Delete link only when showDeleteButton was set at construction, and that flag applies to
 * every row this renderer draws.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class MessageItemContent(
    val items: List<Message2>,
    val state: LiveRoomState,
    val showDeleteButton: Boolean,
) : ItemRenderer4 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val message = items[index]
        val isMe = message.uid == state.currentUid
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The viewer's own messages show the fixed label You in cobalt instead of the
                // stored name.
                Text(if (isMe) "You" else message.name, color = if (isMe) cobalt else spacerColor(), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                if (showDeleteButton) {
                    Spacer(Modifier.width(10.dp))
                    // Keyed on message, so the click handler is rebuilt only when this row's
                    // message changes, not on every recomposition.
                    val onDelete = remember(message) { QueueItemAction(message, 0) }
                    Text("Delete", modifier = Modifier.clickable(onClick = onDelete), color = textSubtle, fontSize = 11.sp)
                }
            }
            Text(message.text, color = textPrimary, fontSize = 14.sp)
        }
    }
}
