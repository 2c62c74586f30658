/*
 * Renders one entry of a question queue as a rounded, tinted card inside a lazy list, showing who
 * asked and the message text. The entry is picked by index from items, and its sender is matched
 * against screenState.participants by uid. When isHost is true, a row of clickable labels follows,
 * each wired to a QueueItemAction built from the item and a numeric code. Non-hosts see only the
 * label and text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class QueueItemContent(
    val items: List<Message2>,
    val screenState: LiveRoomState,
    val isHost: Boolean,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // i must lie within items, otherwise this throws IndexOutOfBoundsException.
        val item = items[i]
        // find returns the first participant with the same uid, or null when the sender is not
        // among participants.
        val matchingParticipant =
            screenState.participants.find { it.uid == item.uid }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clipRounded(10)
                .background(Cobalt.copy(alpha = 0.1f))
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Comparing with currentUid switches the wording: the viewer's own entry reads "You
            // asked", while anyone else's reads the sender name followed by "asked".
            val askedLabel =
                if (item.uid == screenState.currentUid) "You asked" else "${item.name} asked"

            Text(
                text = askedLabel,
                color = TextMuted,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = item.text,
                color = TextPrimary,
                fontSize = 14.sp,
            )

            if (isHost) {
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    val participant = matchingParticipant
                    // Participants in status 4 can be invited unless the room flag is set
                    val canInvite =
                        participant != null && participant.status == 4 && screenState.room?.connected != true

                    if (canInvite) {
                        Text(
                            text = "Invite to speak",
                            modifier = Modifier.clickable(
                                onClick = QueueItemAction(item, 2)
                            ),
                            color = Cobalt,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    // Done appears for hosts on every entry, whether or not the invite label is
                    // shown.
                    Text(
                        text = "Done",
                        modifier = Modifier.clickable(
                            onClick = QueueItemAction(item, 3)
                        ),
                        color = TextMuted,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
