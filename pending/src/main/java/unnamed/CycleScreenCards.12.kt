package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

// ─── Cycle screen ─────────────────────────────────────────────────────────────

// ── Cycle history ──
// Newest first; inline delete behind a confirm AlertDialog. Nothing is
// rendered when there are no logged starts.
@Composable
private fun PeriodHistoryCard(u: AppState, onDeletePeriod: (String) -> Unit) {
    // Only a 10-character start date joins the list, so a blank or partial one is dropped. ISO
    // "yyyy-MM-dd" strings sort lexically in date order, so sortedDescending gives newest first,
    // and distinct stops a date stored in both places from showing twice.
    val starts = remember(u.periodStarts, u.user.cycleStartDate) {
        (listOfNotNull(u.user.cycleStartDate.takeIf { it.length == 10 }) + u.periodStarts).distinct().sortedDescending()
    }
    if (starts.isEmpty()) return

    var expanded by remember { mutableStateOf(false) }
    var pendingDelete by remember { mutableStateOf<String?>(null) }
    Spacer(Modifier.height(12.dp))
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), tint = accentPeriod) {
        Text("🗓 Logged periods", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // Tells the user that deleting an entry changes future predictions.
        Text(
            "Predictions learn from these. Remove one if it was logged by mistake.",
            color = textMuted, fontSize = 12.sp
        )
        val shown = remember { SimpleDateFormat("MMM d, yyyy", Locale.US) }
        val parse = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
        // Collapsed, at most the six newest starts are listed.
        starts.take(if (expanded) starts.size else 6).forEachIndexed { i, s ->
            // Days between this start and the next older one, if any.
            val older = starts.getOrNull(i + 1)
            // Only a positive count is shown. If "2024-03-01" is followed by the older
            // "2024-02-02", the label reads "28-day cycle". The oldest row has no gap.
            val gap = if (older != null) StreakRewards.daysBetween(older, s).takeIf { it > 0 } else null
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // A string that fails to parse is shown as stored rather than dropped.
                    Text(runCatching { shown.format(parse.parse(s)) }.getOrDefault(s), color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    gap?.let { Text("$it-day cycle", color = textMuted, fontSize = 11.sp) }
                }
                TextButton(onClick = { pendingDelete = s }) { Text("Remove", color = accentPeriod, fontSize = 12.sp) }
            }
        }
        // The toggle appears only when there are more than six entries to hide.
        if (starts.size > 6) {
            TextButton(onClick = { expanded = !expanded }) {
                Text(if (expanded) "Show fewer" else "Show all ${starts.size}")
            }
        }
    }
    // The dialog sits outside the card. Every button clears pendingDelete, so it closes after a
    // confirm as well as after a cancel.
    pendingDelete?.let { s ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = { TextButton(onClick = { onDeletePeriod(s); pendingDelete = null }) { Text("Remove", color = accentPeriod) } },
            dismissButton = { TextButton(onClick = { pendingDelete = null }) { Text("Cancel") } },
            title = { Text("Remove this period?") },
            text = { Text("This removes it from your history and recalculates your predicted cycle.") },
            containerColor = solidSurface
        )
    }
}

// ── Plan bullet list ──
@Composable
private fun PlanBulletList(steps: List<String>, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.Top) {
                // With Top alignment, the bullet stays beside the first line when a step wraps.
                Text("•", color = harmonyAccent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))
                Text(step, color = textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
    }
}
