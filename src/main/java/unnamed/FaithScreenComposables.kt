/*
 * Holds ready-made composable lambdas for the faith screen's buttons, dialog and prayer card. Each
 * is a stored val that calls a private content function. Most take a RowScope receiver to fit
 * row-scoped slots. The end-fast-early text takes no receiver. The ACTS prayer lambda is
 * ColumnScope and builds a header plus one row per entry in DateUtil.prayerSteps.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Composable lambdas used by the faith screen. */
internal object FaithScreenComposables {
    /**
     * Being vals in an object, these lambdas are built once, so every caller and recomposition
     * gets the same instance.
     */
    val endFastLambda:          @Composable RowScope.() -> Unit = { endFastContent() }
    val prayAgainLambda:        @Composable RowScope.() -> Unit = { prayAgainContent() }
    val keepGoingLambda:        @Composable RowScope.() -> Unit = { keepGoingContent() }
    /**
     * This one has no receiver, unlike its neighbours, so it only fits a slot typed as a plain
     * composable lambda.
     */
    val endFastEarlyLambda:     @Composable () -> Unit          = { endFastEarlyContent() }
    val askFaithChatLambda:     @Composable RowScope.() -> Unit = { askFaithChatContent() }
    val shareAsImageGoldLambda: @Composable RowScope.() -> Unit = { shareAsImageContent() }
    /**
     * Same label as the gold variant, but muted and slightly smaller: 12 sp against 13 sp.
     */
    val shareAsImageMutedLambda:@Composable RowScope.() -> Unit = { shareAsImageMutedContent() }
    val actsPrayerLambda:       @Composable ColumnScope.() -> Unit = { actsPrayerContent() }

    @Composable
    private fun RowScope.endFastContent() {
        Text("End fast", color = goldText)
    }
    @Composable
    private fun RowScope.prayAgainContent() {
        Text("Pray it again", color = premiumText, fontSize = 13.sp)
    }
    @Composable
    private fun RowScope.keepGoingContent() {
        Text("Keep going", color = textMuted)
    }
    @Composable
    private fun RowScope.askFaithChatContent() {
        Text("Ask Faith Chat →", color = goldText, fontSize = 13.sp)
    }
    @Composable
    private fun RowScope.shareAsImageContent() {
        Text("Share as image", color = goldText, fontSize = 13.sp)
    }
    @Composable
    private fun RowScope.shareAsImageMutedContent() {
        Text("Share as image", color = textMuted, fontSize = 12.sp)
    }
    @Composable
    private fun endFastEarlyContent() {
        Text("End your fast early?", color = textPrimary)
    }
    /**
     * The header, spacer and step rows are emitted straight into the caller's column, so they
     * stack in that order.
     */
    @Composable
    private fun ColumnScope.actsPrayerContent() {
        Text("Today's ACTS Prayer", color = textPrimary,
            fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text("Adoration · Confession · Thanksgiving · Supplication",
            color = textMuted, fontSize = 11.sp)
        Spacer(Modifier.height(10.dp))
        // Emits one row per step in list order; an empty list leaves only the header and spacer.
        DateUtil.prayerSteps.forEach { step ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A 26 dp circular badge showing the step letter, centred on the accent colour at
                // 22% alpha.
                Box(
                    Modifier.size(26.dp).clip(CircleShape)
                        .background(accentDark().copy(alpha = 0.22f)),
                    contentAlignment = Alignment.Center,
                ) { Text(step.letter, color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold) }
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the text all row width left after the 26 dp badge and 10 dp
                // gap, so long descriptions wrap.
                Column(Modifier.weight(1f)) {
                    Text(step.title, color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Text(step.description, color = textMuted, fontSize = 11.sp, lineHeight = 16.sp)
                }
            }
        }
    }
}
