/*
 * Shows a verse in a dialog that hides more of its words as a round counter rises, so the user can
 * rehearse it from memory. The round and a reveal flag live in remembered state objects. Both are
 * read here to build the masked text, hint and progress bars, and both are handed to
 * practiceDialogFields, which renders the confirm button. Setting the reveal flag turns off all
 * masking, and sharing always uses the unmasked text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

//-- Small counter: a bold value over a muted label --//
@Composable
private fun MiniCounter(top: String, bottom: String, color: Color, modifier: Modifier = Modifier) {
    // Clip comes before background so the tint gets the rounded corners, and padding comes after
    // it so the spacing sits inside the tinted area.
    Column(modifier.clip(RoundedCornerShape(12)).background(NeutralOverlay(0.06f)).padding(vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(top, color = readable(color), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(bottom, color = textMuted, fontSize = 10.sp)
    }
}
//-- Practice dialog: 4-round memorization ladder. Round 0 shows the full verse;
//-- each later round masks more of it, and round 3 masks every word.
@Composable
fun PracticeDialog(verse: VerseEntry, onLearned: () -> Unit, onDismiss: () -> Unit) {
    // The MutableState objects are kept, not only delegated, because practiceDialogFields receives
    // them directly and can change round and reveal from the confirm button.
    val roundState = remember { mutableStateOf(0) }
    var round by roundState
    val revealState = remember { mutableStateOf(false) }
    var interactionSource by revealState
    // Splitting on a single space means doubled spaces yield empty words, and a masked empty word
    // still becomes two underscores.
    val words = verse.text.split(" ")
    // mask every Nth word as the round rises — a natural "thin out the cues" curve
    val value = when (round) { 0 -> 0; 1 -> 3; 2 -> 2 ;else -> 1 }
    // Round 1 masks indices 0, 3, 6 and so on, and round 2 masks 0, 2, 4 and so on, so a 7-word
    // verse loses 3 words, then 4. The zero check keeps round 0 from taking a modulus by zero.
    // Each mask is clamped to 2 to 8 underscores: "a" becomes "__", and an 11-letter word becomes
    // eight.
    val maskedWords = words.mapIndexed { index, word ->
        if (!interactionSource && value != 0 && index % value == 0) "_".repeat(word.length.coerceIn(2, 8)) else word
    }
    val maskedText = maskedWords.joinToString(" ")
    AlertDialog(
        onDismissRequest = {onDismiss.invoke()},
        confirmButton = { practiceDialogFields(onLearned, roundState, revealState) },
        dismissButton = {
            TextButton(
                {onDismiss.invoke()}, content = SignatureScreenLambdas.closeLambda
            )
        },
        title = {
            Text(
                verse.reference, color = goldText, fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState()), Arrangement.Top, Alignment.Start) {
                // The hints follow the same round steps as the mask divisor, and every round past
                // 2 shares the final hint.
                val hint = when (round) {
                    0 -> "Read it slowly, out loud."
                    1 -> "Fill in the missing words."
                    2 -> "Half the words are gone."
                   else -> "Say the whole verse from memory."
                }
                Text(hint, color = textMuted, fontSize = 12.sp)
                Spacer(Modifier.height(10.dp))
                Text(
                    maskedText, color = textPrimary, fontSize = 17.sp,
                    lineHeight = 26.sp
                )
                ShareQuoteLink(verse.text, verse.reference, compact = true)
                // The reveal button appears only while words are masked. Once it is tapped the
                // flag stays true, since nothing in this function clears it.
                if (round > 0 && !interactionSource) {
                    TextButton(
                        {interactionSource = true}, content = SignatureScreenLambdas.revealLambda
                    )
                }
                Spacer(Modifier.height(6.dp))
                // one progress bar per round, lit up to the current round
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    // Bars 0 through round light up: round 0 lights one bar, and any round of 3 or
                    // more lights all four.
                    for (bar in 0 until 4) {
                        Box(
                            Modifier.weight(1f).height(5.dp).clip(RoundedCornerShape(3)).background(
                                if (bar <= round) peachSoft else NeutralOverlay(0.1f)
                            )
                        )
                    }
                }
            }
        },
        containerColor = solidSurface
    )
}
