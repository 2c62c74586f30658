/*
 * Holds composable content for the walk screen, each lambda field simply calling one private or
 * static content function. The fields are built once when the object initializes, so every caller
 * and recomposition receives the same lambda instance. Each field's receiver type, ColumnScope,
 * RowScope or none, decides which kind of content slot it can be passed to and whether its body
 * may use weight.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.DirectionsWalk
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object WalkScreenSingletons {
    /**
     * The field's receiver type must match the slot that accepts it: ColumnScope lambdas fit
     * column content and RowScope lambdas fit row content.
     */
    val startWalkLambda: @Composable ColumnScope.() -> Unit = { startWalkContent() }
    val cancelLabelLambda: @Composable RowScope.() -> Unit = { cancelLabelContent() }
    val logWalkLabelLambda: @Composable () -> Unit = { logWalkLabelContent() }
    val pacingNoteLambda: @Composable ColumnScope.() -> Unit = { pacingNoteContent() }
    val addWalkLabelLambda: @Composable RowScope.() -> Unit = { addWalkLabelRowContent() }
    val stepsOffLambda: @Composable ColumnScope.() -> Unit = { stepsOffContent() }
    val examNoteLambda: @Composable () -> Unit = { examNoteContent() }

    @Composable
    @JvmStatic fun ColumnScope.startWalkContent(): Any = run {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            GlassCards.HarmonyIconBadge(Icons.Outlined.DirectionsWalk, goldLight, size = 40.dp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all width left after the badge, spacers and play badge,
            // so the long description wraps instead of pushing the play badge out of the row.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Text("Start a Walk", color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(3.dp))
                Text("Live map, pace coaching, warm-up and cool-down. Outdoor or indoor. Earn up to +40 pts.",
                    color = TextMuted, fontSize = 12.sp, lineHeight = 17.sp)
            }
            Spacer(Modifier.width(10.dp))
            // The trailing play badge sits after a 10 dp gap, which keeps it clear of the wrapped
            // text.
            GlassCards.GoldPlayBadge(Icons.Filled.PlayArrow, size = 38.dp)
        }
    }

    @Composable
    @JvmStatic fun RowScope.cancelLabelContent(): Any = run { Text("Cancel", color = TextMuted) }

    @Composable
    private fun logWalkLabelContent() { Text("Log a walk", color = TextPrimary) }

    @Composable
    @JvmStatic fun ColumnScope.pacingNoteContent(): Any = run {
        Text("Pacing is on. Your budget, morning check and off switch are on Today ›",
            color = GreenText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }

    @Composable
    @JvmStatic fun ColumnScope.stepsOffContent(): Any = run {
        // spacedBy(12.dp) puts the gap between badge and text, in place of the explicit Spacer
        // used in startWalkContent.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            GlassCards.HarmonyIconBadge(Icons.Outlined.DirectionsWalk, goldLight, size = 36.dp)
            // weight(1f) lets the text column fill the remaining row width, so the multi-sentence
            // explanation wraps.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("Step counting is off", color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                // The text says a tap opens settings, but this function attaches no click
                // modifier.
                Text("Allow \"Physical activity\" for AlvaLio so your steps are counted, even with the phone in your pocket. Tap to open settings. Until then, use \"Log a walk\" below.",
                    color = TextSecondary, fontSize = 12.sp, lineHeight = 17.sp)
            }
        }
    }

    @Composable
    @JvmStatic fun RowScope.addWalkLabelRowContent(): Any = run {
        // This label uses GoldText and SemiBold, unlike the muted Cancel label.
        Text("Add walk", color = GoldText, fontWeight = FontWeight.SemiBold)
    }

    @Composable
    private fun examNoteContent() {
        // This function is private with no receiver and is reached only through examNoteLambda.
        Text("exam next week, new job stress…", color = TextMuted, fontSize = 12.sp)
    }
}
