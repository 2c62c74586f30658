/*
 * Two composables for the pricing screen, each emitting its texts in order into the caller's
 * column. The header stacks an accent label, a title, an italic tagline and an intro, and the
 * footer explains how locked features are shown.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun pricingHeader(columnScope: ColumnScope) {
    Text("\uD83D\uDCB3 PLANS AND PRICING", color = getHarmonyAccent(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
    // The 4 and 8 spacers separate the label from the title and the tagline from the intro.
    SpacerHelper.verticalSpacer(4f)
    // Heading semantics let accessibility services treat this title as a heading when navigating.
    Text("What's free, what's paid", color = getTextPrimary(), fontSize = 26.sp, fontWeight = FontWeight.Light, modifier = Modifier.semantics { heading() })
    GlassCards.HarmonyItalicAccent("simple, transparent & unhurried", size = 19, textAlign = TextAlign.Start)
    SpacerHelper.verticalSpacer(8f)
    Text("Most of Brightpath is free for good. A plan adds more. It renews each month or year until you cancel, and you can cancel anytime.", color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
}

@Composable
fun pricingFooter(columnScope: ColumnScope) {
    // The lock heading comes first, so the explanation reads as its body.
    lockHeading()
    Text("Anything that needs a plan shows grayed out with a \uD83D\uDD12 and the plan that opens it, so you know before you tap. Everything else is free.", color = getTextMuted(), fontSize = 13.sp, lineHeight = 19.sp)
}
