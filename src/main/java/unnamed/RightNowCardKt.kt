/*
 * Shows a card with one suggested activity, chosen from the hour of day and a chosen length of 3,
 * 10 or 20 minutes. The length is saved in the "right_now" shared preferences, so it is restored
 * the next time the card is composed. Three chips change it, and the card recomposes with a new
 * suggestion. Tapping the suggestion row passes that RouteInfo to the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

@Composable
fun RightNowCard(
    userState: UserState,
    onSuggestionClick: (RouteInfo) -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the preferences are fetched only once while the card stays composed; mode 0 is
    // private mode.
    val prefs = remember { context.getSharedPreferences("right_now", 0) }
    // Defaults to 10 when nothing is saved; because this is Compose state, tapping a chip
    // recomposes the card.
    var minutes by remember { mutableStateOf(prefs.getInt("minutes", 10)) }

    // Read only on first composition, so the greeting and suggestion keep the same block until the
    // card leaves composition, even across 17:00.
    val hour = remember { Calendar.getInstance().get(Calendar.HOUR_OF_DAY) }
    val faithMode = userState.user.contentMode.isEnabled()

    // Any hour outside 5..20 counts as night, e.g. 4 -> 3 and 23 -> 3.
    val timeBlock = when (hour) {
        in 5..10 -> 0   // morning
        in 11..16 -> 1  // midday
        in 17..20 -> 2  // evening
        else -> 3       // night
    }
    // Maps any stored value to one of three buckets: 3 -> 3, 7 -> 10, 15 -> 20, and 0 or a
    // negative -> 3.
    val dur = when { minutes <= 3 -> 3; minutes <= 10 -> 10; else -> 20 }

    // The lookup goes by time block first, then duration. faithMode changes only some entries, and
    // night ignores it entirely. Example: hour 18 with 20 minutes gives block 2, else branch, so
    // the sermon or the guided session.
    val suggestion: RouteInfo = when (timeBlock) {
        0 -> when (dur) {
            3 -> if (faithMode) RouteInfo("📖", "Today's verse", "Read it and make it yours", "verses")
                 else RouteInfo("🌤", "Morning light", "Start the day with daylight", "morning_light")
            10 -> if (faithMode) RouteInfo("🙏", "Start the day in prayer", "A short guided prayer", "audio")
                  else RouteInfo("🧘", "A short guided session", "Settle in before the day", "audio")
            else -> if (faithMode) RouteInfo("✝️", "This week's sermon", "Listen while you get ready", "faith")
                    else RouteInfo("🎧", "A longer guided session", "Take your time", "audio")
        }
        1 -> when (dur) {
            3 -> RouteInfo("🫶", "A calm check", "Two minutes to reset", "calm_check")
            10 -> RouteInfo("🚶", "A walk", "Walk and clear your head", "walk")
            else -> if (faithMode) RouteInfo("🎧", "A prayer walk or sermon", "Listen as you move", "audio")
                    else RouteInfo("🚶", "A longer walk", "Steps count automatically", "walk")
        }
        2 -> when (dur) {
            3 -> RouteInfo("📝", "Write it down", "One line about your day", "journal")
            10 -> RouteInfo("🚶", "A walk after work", "Let the day go", "walk")
            else -> if (faithMode) RouteInfo("✝️", "A sermon for the evening", "Settle in and listen", "faith")
                    else RouteInfo("🎧", "A guided session", "Unwind properly", "audio")
        }
        else -> when (dur) {
            3 -> RouteInfo("🌙", "Wind down", "A short calm before sleep", "sleep")
            10 -> RouteInfo("🌙", "Night prayer and sounds", "Slow your mind", "sleep")
            else -> RouteInfo("😴", "A sleep story", "Drift off to a long story", "sleep")
        }
    }

    // The header follows the same time block as the suggestion.
    val courage = when (timeBlock) { 0 -> "Good morning"; 1 -> "Right now"; 2 -> "Good evening"; else -> "Before you sleep" }
    SectionHeader(courage)

    GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("How long do you have?", color = textMuted, fontSize = 12.sp)
        Row(Modifier.padding(top = 8.dp, bottom = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            listOf(3, 10, 20).forEach { mm ->
                val sel = mm == minutes
                // A chip is highlighted only when its value equals the stored minutes exactly.
                val bg2 = if (sel) textPrimary.copy(alpha = 0.18f) else textMuted.copy(alpha = 0.10f)
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(bg2)
                        .clickable { minutes = mm; prefs.edit().putInt("minutes", mm).apply() }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text("$mm min", color = if (sel) textPrimary else textMuted, fontSize = 13.sp, fontWeight = if (sel) FontWeight.SemiBold else FontWeight.Normal)
                }
            }
        }

        // The whole row is the tap target and passes the suggestion chosen in this composition.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSuggestionClick(suggestion) }.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(suggestion.id, color = textSecondary, fontSize = 22.sp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the leftover width, so the chevron stays at the
            // right edge; maxLines keeps long titles from growing the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(suggestion.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Text(suggestion.subtitle, color = textMuted, fontSize = 12.sp, maxLines = 2)
            }
            Text("›", color = textMuted, fontSize = 20.sp)
        }
    }
}
