/*
 * Renders one card of a lazy list, taking the entry at the given index from entries and drawing it
 * as a bordered, rounded column. The prayed flag switches every label between prayer wording and
 * "worked on"/"Achieved" wording. item.isAnswered() chooses the border colour, the status line,
 * whether a testimony box can appear and which row of buttons is shown. Clicks go to action
 * objects built here: ViewModelActionRunner with viewModel, DeferredAction3 with the shared
 * dialogState, and ShareAction with context.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Date

class PrayerHistoryItem(
    private val entries: List<PrayerItem>,
    private val prayed: Boolean,
    private val dateFormat: SimpleDateFormat,
    private val viewModel: AppViewModel,
    private val dialogState: MutableState<Boolean?>,
    private val context: Context
) : ItemRenderer4 {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within entries, or the list lookup throws IndexOutOfBoundsException,
        // so the list feeding the lazy items must match entries in size.
        val item = entries[index]
        val cardShape = RoundedCornerShape(14.dp)

        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .fillMaxWidth()
                .clip(cardShape)
                .background(AppColors.bgSurface)
                .border(
                    width = 1.dp,
                    color = if (item.isAnswered()) AppColors.peachSoft.copy(alpha = 0.5f)
                            else AppColors.NeutralOverlay(0.08f),
                    shape = cardShape
                )
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The "For …" header is drawn only when StringUtils.isEmpty reports forName as
            // non-empty; otherwise the card starts with the entry text.
            if (!StringUtils.isEmpty(item.forName)) {
                Text(
                    text = "For ${item.forName}",
                    color = AppColors.purpleText,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Text(
                text = item.text,
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                lineHeight = 21.sp
            )
            Spacer(Modifier.height(6.dp))
            // Both branches end with the count. With prayed true, an answered item and count 3,
            // this reads "Answered <answeredAt> · prayed 3×". With prayed false and an open item,
            // it reads "Since <since> · worked on 3×". Each time goes through Date, which takes it
            // as milliseconds since the epoch.
            val statusLine = if (item.isAnswered()) {
                "${if (prayed) "Answered" else "Achieved"} ${dateFormat.format(Date(item.answeredAt))} · ${if (prayed) "prayed" else "worked on"} ${item.count}×"
            } else {
                "Since ${dateFormat.format(Date(item.since))} · ${if (prayed) "prayed" else "worked on"} ${item.count}×"
            }
            Text(
                text = statusLine,
                color = AppColors.textSubtle,
                fontSize = 11.sp
            )
            // The testimony is read once into a local, so the emptiness check and the quoted text
            // use the same value.
            val testimony = item.testimony
            // The testimony box appears only on answered items, so an open item's testimony is
            // never shown.
            if (item.isAnswered() && !StringUtils.isEmpty(testimony)) {
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.peachSoft.copy(alpha = 0.08f))
                        .padding(10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "“$testimony”",
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Italic,
                        lineHeight = 18.sp
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            // Open items get three actions and answered items get two. Buttons given weight(1f)
            // split the leftover row width equally, while ✕ keeps its own width.
            if (!item.isAnswered()) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    smallAction(
                        label = if (prayed) "🙏 I prayed" else "💪 I worked on it",
                        color = AppColors.sapphire,
                        modifier = Modifier.weight(1f),
                        onClick = ViewModelActionRunner(viewModel, item, 0)
                    )
                    smallAction(
                        label = if (prayed) {
                            "🙌 Answered"
                        } else {
                            "🏆 Achieved"
                        },
                        color = AppColors.peachSoft,
                        modifier = Modifier.weight(1f),
                        onClick = DeferredAction3(12, item, dialogState)
                    )
                    smallAction(
                        label = "✕",
                        color = AppColors.NeutralOverlay(0.3f),
                        onClick = ViewModelActionRunner(viewModel, item, 1)
                    )
                }
            } else {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    smallAction(
                        label = "📤 Share",
                        color = AppColors.peachSoft,
                        modifier = Modifier.weight(1f),
                        onClick = ShareAction(context, prayed, item)
                    )
                    smallAction(
                        label = "✕",
                        color = AppColors.NeutralOverlay(0.3f),
                        onClick = ViewModelActionRunner(viewModel, item, 2)
                    )
                }
            }
        }
    }

}
