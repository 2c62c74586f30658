/*
 * Private composables that draw the parts of a walk screen: the feedback after a walk, the buttons
 * of the leave dialog, the start and finish labels, the prompt card, the next-prompt hint and a
 * small tinted action chip. The leave-dialog buttons share one MutableState flag and set it to
 * false before calling any callback they are given. The mode flags isPrayer and isMindful pick the
 * wording in each part. promptContent turns an untyped list into strings and wraps its Boolean in
 * new state so it can reuse the private card.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Feedback text shown after a walk; prayer walks get a verse, mindful walks a calm note.
@Composable
private fun prayerWalkFeedback(isPrayer: Boolean, isMindful: Boolean) {
    // isPrayer is tested before isMindful, so with both true the verse is shown; prayerWalkCard
    // and prayerWalkNextHint test isMindful first, so they would show mindful wording instead.
    when {
        isPrayer -> {
            Text("\"The prayer of a righteous person is powerful and effective.\"", color = textPrimary, fontSize = 15.sp, lineHeight = 22.sp)
            Text("— James 5:16", color = purpleText, fontSize = 12.sp)
        }
        isMindful -> Text("Nice work. A mindful walk eases stress and clears your head as well as moving your body.", color = textPrimary, fontSize = 15.sp, lineHeight = 22.sp)
        else -> Text("Nice work. Regular walks improve heart health, mood and sleep.", color = textPrimary, fontSize = 15.sp, lineHeight = 22.sp)
    }
}

@Composable
private fun prayerWalkSaveButton(onFinish: () -> Unit, showLeaveDialog: MutableState<Boolean>) {
    // The dialog flag is cleared first and onFinish is called after it, so the dialog is closed by
    // the time the caller's save logic runs.
    TextButton(onClick = { showLeaveDialog.value = false; onFinish() }) { Text("Save Walk") }
}

@Composable
private fun prayerWalkActionRow(context: Context, onBack: () -> Unit, showLeaveDialog: MutableState<Boolean>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Only hides the dialog; no walk state is touched here, so the walk carries on as it was.
        TextButton(onClick = { showLeaveDialog.value = false }) { Text("Keep Walking") }
        // Hides the dialog and then calls onBack; this row saves nothing.
        TextButton(onClick = { showLeaveDialog.value = false; onBack() }) { Text("Discard") }
    }
}

@Composable
private fun prayerWalkMinutesText(minutes: Int) {
    Text("You've walked $minutes min. Save it before you leave?")
}

// Start/pause/resume label: before start it offers Start, while running it offers Pause.
@Composable
private fun prayerWalkStartLabel(started: MutableState<Boolean>, isRunning: MutableState<Boolean>) {
    // The started check comes first, so a walk that has not started shows Start whatever isRunning
    // holds; once started, isRunning false gives Resume.
    Text(when { !started.value -> "▶ Start"; isRunning.value -> "⏸ Pause"; else -> "▶ Resume" }, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

// A walk can only be finished after at least one minute.
@Composable
private fun prayerWalkFinishLabel(elapsedSeconds: Int) {
    // The threshold is inclusive: 59 seconds shows "Walk 1 min+" and 60 shows Finish. This only
    // changes the label and does not stop a click.
    Text(if (elapsedSeconds >= 60) "Finish" else "Walk 1 min+", color = premiumText, fontSize = 15.sp, fontWeight = FontWeight.Bold)
}

// Shows the current tip while walking, or an intro matching the walk mode before start.
@Composable
private fun prayerWalkCard(tips: List<String>, isMindful: Boolean, isPrayer: Boolean, started: MutableState<Boolean>, tipIndex: Int) {
    // Clip comes before background so the fill keeps the 20dp corners, and padding comes last so
    // it insets the text inside the border.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(NeutralOverlay(0.06f))
            .border(1.dp, NeutralOverlay(0.12f), RoundedCornerShape(20.dp))
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = when {
            // Indexes tips without a bounds check, so once the walk has started the caller must
            // keep tipIndex within 0 until tips.size; an empty list or an index out of range
            // throws.
            started.value -> tips[tipIndex]
            isMindful -> "Press start, put your phone in your pocket, and walk. A new mindful focus appears every 3 minutes."
            isPrayer -> "Press start, put your phone in your pocket, and walk. A new prayer focus appears every 3 minutes."
            else -> "Press start and go. A new coaching tip appears every 3 minutes."
        }, color = textPrimary, fontSize = 18.sp, textAlign = TextAlign.Center, lineHeight = 27.sp)
    }
}

@Composable
private fun prayerWalkNextHint(isMindful: Boolean, isPrayer: Boolean) {
    // Same mindful-then-prayer order as the card, so the hint matches the card's wording.
    Text(if (isMindful) "Next focus →" else if (isPrayer) "Next prayer focus →" else "Next tip →", color = purpleText, fontSize = 16.sp)
}

@Composable private fun SmallAction(text: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clip is applied before clickable so the ripple stays inside the rounded shape, and padding
    // comes after clickable so the whole padded chip takes the touch.
    Box(modifier.clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.25f))
        .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 9.dp), contentAlignment = Alignment.Center) {
        Text(text, color = readable(color), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The walk screen's prompt card (PrayerWalkScreen.kt): prompt [index] once started, the mode's intro before. */
@Composable
fun promptContent(prompts: List<*>, isMindful: Boolean, isPrayer: Boolean, started: Boolean, index: Int) =
    prayerWalkCard(prompts.filterIsInstance<String>(), isMindful, isPrayer, androidx.compose.runtime.mutableStateOf(started), index)
