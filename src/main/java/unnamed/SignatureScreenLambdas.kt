/*
 * Holds fixed composable lambdas that supply labels and small content blocks to other screens. The
 * receiver type of each lambda decides where it can be used: RowScope ones fill row-style content
 * slots such as button bodies, receiverless ones fill plain slots, and the LazyItemScope one can
 * only be a lazy list item.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The 12dp spacer puts a gap above the note, and the note is centred in the full width minus 20dp
 * on each side.
 */
val switchNoteLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
    Text("Switching journeys starts the new one from your current step count.", modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), color = textSubtle, fontSize = 11.sp, textAlign = TextAlign.Center)
}
/**
 * Unlike the plain button labels below, this one sets its own colour, size and weight.
 */
val doneLambda: @Composable RowScope.() -> Unit = {
    Text("Done", color = premiumText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
val saveWalkLambda: @Composable RowScope.() -> Unit = {
    Text("Save walk")
}
val keepWalkingLambda: @Composable RowScope.() -> Unit = {
    Text("Keep walking")
}
val discardLambda: @Composable RowScope.() -> Unit = {
    Text("Discard")
}
val saveQuestionLambda: @Composable () -> Unit = {
    Text("Save this walk?")
}
/**
 * Draws a full-width plus character rather than an icon, in white at 26sp.
 */
val plusLambda: @Composable () -> Unit = {
    Text(
        "＋",
        color = Color.White,
        fontSize = 26.sp
    )
}
/**
 * The +5 shown here is only label text; no amount is computed in this file.
 */
val addFiveLambda: @Composable RowScope.() -> Unit = {
    Text("Add · +5", color = purpleText, fontWeight = FontWeight.Bold)
}
/**
 * This lambda is identical to cancelLambda but kept as a separate value.
 */
val cancelAltLambda: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = textMuted)
}
val forWhomLambda: @Composable () -> Unit = {
    Text("For whom? (optional)", color = textMuted)
}
val cancelLambda: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = textMuted)
}
val nextRoundLambda: @Composable RowScope.() -> Unit = {
    Text("Next round \u2192", color = purpleText, fontWeight = FontWeight.Bold)
}
/**
 * The +30 shown here is only label text, styled in gold and bold.
 */
val knowItLambda: @Composable RowScope.() -> Unit = {
    Text("I know it! · +30", color = goldText, fontWeight = FontWeight.Bold)
}
val closeLambda: @Composable RowScope.() -> Unit = {
    Text("Close", color = textMuted)
}
val revealLambda: @Composable RowScope.() -> Unit = {
    Text("Reveal answer", color = purpleText)
}
