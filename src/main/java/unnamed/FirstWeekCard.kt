/*
 * Shows a one-step-per-day card during a user's first seven days, picking the step from how many
 * days have passed since the user's first day. The dismissal flag lives in private shared
 * preferences and is mirrored into Compose state, so a tap on "Not now" hides the card at once and
 * stays in effect on later launches. The step list changes with whether the user's features report
 * enabled, and tapping the step row hands that step to onSelect. Outside days 1 to 7, or after
 * dismissal, nothing is drawn.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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

@Composable
fun FirstWeekCard(
    uiState: UiState,
    trackRoute: String,
    onSelect: (NoteSource) -> Unit,
) {
    val ctx = LocalContext.current
    // Remembered so the preferences object is fetched once for this composition instead of on
    // every recomposition.
    val prefs: SharedPreferences = remember { ctx.getSharedPreferences("first_week", Context.MODE_PRIVATE) }
    // The starting value comes from the stored flag; afterwards the "Not now" click updates both
    // the stored flag and this state.
    var closed by remember { mutableStateOf(prefs.getBoolean("closed", false)) }
    if (closed) return

    // which day of the first week
    val u = uiState.user
    val first = u.firstDayMillis
    val now = Clock.nowMillis()
    // The day number is whole elapsed days plus one: with now minus first equal to 90,000,000 ms,
    // integer division by 86,400,000 gives 1, so day 2; a first time of 0 or one in the future
    // yields 0.
    val day = if (first > 0L && now >= first) {
        val d = ((now - first) / 86_400_000L).toInt() + 1
        // An elapsed time of seven days or more gives 8 or higher, which maps to 0 and hides the
        // card.
        if (d in 1..7) d else 0
    } else 0
    if (day == 0) return

    // Chooses the subtitle, icon, title or target for steps 1, 2, 5 and 6; steps 3, 4 and 7 stay
    // the same either way.
    val hasFam = u.features.enabled()
    val steps = listOf(
        NoteSource(1, "👣", "A 10-minute walk",
            if (hasFam) "Take today's verse with you." else "Start with a short walk.", "walk"),
        NoteSource(2, if (hasFam) "🙏" else "🌅", if (hasFam) "One short prayer" else "A morning intention", "A minute, guided.", "faith"),
        NoteSource(3, "🌙", "A sleep story tonight", "Wind down and set a bedtime reminder.", "sleep"),
        NoteSource(4, "📊", "Add one thing to track", "Your own screen, only what fits you.", trackRoute),
        NoteSource(5, if (hasFam) "📖" else "🎧", if (hasFam) "This week's sermon" else "A calming session", "Listen at your own pace.", if (hasFam) "faith" else "sleep"),
        NoteSource(6, if (hasFam) "❓" else "📓", if (hasFam) "Today's Bible quiz" else "A one-line journal", "Two minutes.", if (hasFam) "bible_quiz" else "journal"),
        NoteSource(7, "✨", "Your week", "See what helped you most.", "weekly_report")
    )
    // Step ids run 1 to 7, matching the allowed day range, so the fallback return only guards
    // against the list and the range drifting apart.
    val s = steps.firstOrNull { it.id == day } ?: return

    AppComponents.SectionHeader(title = "Your first week")
    AppComponents.GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(), content = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Day $day of 7", color = AppColors.textMuted, fontSize = 12.sp, modifier = Modifier.weight(1f))
            Text(
                "Not now",
                color = AppColors.textMuted,
                fontSize = 12.sp,
                modifier = Modifier.clickable { prefs.edit().putBoolean("closed", true).apply(); closed = true }.padding(4.dp)
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { onSelect(s) }
        ) {
            Text(s.icon, fontSize = 22.sp, color = AppColors.textSecondary)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(s.title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Text(s.subtitle, color = AppColors.textMuted, fontSize = 12.sp, maxLines = 2)
            }
            Text("\u203A", color = AppColors.textMuted, fontSize = 20.sp)
        }
        // progress dots
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(top = 4.dp)) {
            // Past days get half-opacity dots, the current day a larger 10 dp full-opacity dot,
            // and future days faint muted ones; on day 3, dots 1 and 2 are half, dot 3 is full,
            // and dots 4 to 7 are faint.
            for (i in 1..7) {
                Box(
                    Modifier.size(if (i == day) 10.dp else 8.dp)
                        .clip(CircleShape)
                        .background(
                            if (i <= day) AppColors.textPrimary.copy(alpha = if (i == day) 1f else 0.5f)
                            else AppColors.textMuted.copy(alpha = 0.3f)
                        )
                )
            }
        }
        if (day == 7) {
            // Shown only on the seventh and last day of the card's range.
            Text(
                "Your free week ends soon. The free plan keeps your Bible reading and listening; paid plans add the rest. Plans are on walkapp.example.",
                color = AppColors.textMuted, fontSize = 11.sp, modifier = Modifier.padding(top = 8.dp)
            )
        }
    })
}
