/*
 * Draws two Compose pieces: a rounded pill with prayer, Bible and points counts, each beside a
 * small progress ring, and a row of up to five tool shortcuts taken from an analysis of the app
 * state. FaithStatsPill maps each count to a ring fraction and lays the three stats out in
 * equal-width cells with thin dividers between them. FaithYourTools turns the analysis's top tool
 * keys into tool definitions, filters and dedupes them, and passes a tapped definition back
 * through its callback. It draws nothing at all when no tool is left.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Ring fractions are worked out differently per stat. The streak is capped at 7, so 3 gives 3/7 ≈
 * 0.43 and 10 gives a full ring. Bible is capped at 365. Points wrap modulo 100, so 250 gives 0.5
 * and 300 gives an empty ring.
 */
@Composable
fun FaithStatsPill(streak: Int, bible: Int, points: Int) {
    val isLight = isLightTheme
    val shape = RoundedCornerShape(50)
    // Each entry: (value, label, tint) paired with the ring's progress fraction.
    val dims = listOf(
        Triple("$streak", "Prayer", Color(0xFFC77D92)) to ((streak.coerceAtMost(7)) / 7f),
        Triple("$bible", "Bible", Color(0xFF7FA86A)) to ((bible.coerceAtMost(365)) / 365f),
        Triple("$points", "Points", Color(0xFFD6AA6E)) to (points % 100) / 100f
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .clip(shape)
            .background(if (isLight) Color.White.copy(alpha = 0.55f) else Color.White.copy(alpha = 0.06f))
            .border(1.dp, accentMuted.copy(alpha = 0.45f), shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair is split into its display triple and the ring fraction p.
        dims.forEachIndexed { i, (meta, p) ->
            val (value, label, tint) = meta
            // A divider goes only before the second and third cells, so the three stats get two
            // dividers and none at the ends.
            if (i > 0) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(14.dp)
                        .background(accentMuted.copy(alpha = 0.35f))
                )
            }
            // Equal weights share the width left after the 1dp dividers evenly among the three
            // stats.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ring takes the stat's tint and its fraction from the pairs above.
                Canvas(modifier = Modifier.size(13.dp)) { drawProgressRing(tint, p) }
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = value,
                    color = textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = label,
                    color = textMuted,
                    fontSize = 11.sp
                )
            }
        }
    }
}

@Composable
fun FaithYourTools(appState: AppState, onToolClick: (AppInfo) -> Unit) {
    // When the analysis is null, orEmpty yields no keys, so the function returns early below.
    val analysis = rememberAnalysis(appState, false)
    val keys = analysis?.topToolKeys.orEmpty()
    // Keys without a definition are dropped and the analysis order is kept. distinctBy keeps the
    // first occurrence of each tool key. It runs before take(5), so repeats such as keys [a, a, b]
    // become [a, b] and do not use up slots.
    val topTools = keys.mapNotNull { RhythmReminderManager.findDefinition(it) }
        .filter { it.toolKey in validToolKeys }
        .distinctBy { it.toolKey }
        .take(5)
    // Returning here keeps the "Your usual" header from appearing with an empty row.
    if (topTools.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 8f.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Your usual",
            color = textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6f.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Because of modifier order, the 12dp padding sits outside the clickable area and the
            // 4dp vertical padding sits inside it, enlarging the touch target.
            topTools.forEach { t ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(12f.dp)
                        .clickable { onToolClick(t) }
                        .padding(vertical = 4f.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(40f.dp)
                            .clip(CircleShape)
                            .background(NeutralOverlay(0.08f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = t.emoji, color = Color.Unspecified, fontSize = 18f.sp)
                    }
                    Spacer(modifier = Modifier.height(4f.dp))
                    Text(
                        text = EmojiHelper.label(t.labelKey),
                        color = textSecondary,
                        fontSize = 10f.sp,
                        maxLines = 1
                    )
                }
            }
            // Pad the row so fewer than five tools keep the same cell width.
            repeat(5f.toInt() - topTools.size) {
                // For example, 3 tools add 2 spacers, so there are five equal slots with
                // spacedBy's 6dp gaps between all of them.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
