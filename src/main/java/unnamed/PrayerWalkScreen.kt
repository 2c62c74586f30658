/*
 * Runs a timed walk (prayer, mindful or plain) and records it when it ends. Saveable state holds
 * the flags, banked milliseconds, the resume time and the step baseline, so the timer survives
 * recreation. Elapsed time is every banked pause segment plus the live segment measured from
 * resumeAt to now. A one-second tick refreshes now. The first Start sets started and the step
 * baseline before the first segment. Finishing, an auto-end from the timer helper, or saving from
 * the back dialog each bank the live segment, save the walk and set ended, which swaps the
 * controls for a summary.
 */
package unnamed

import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.WalkSessionGuard
import kotlinx.coroutines.delay

// Prayer, mindful or plain walk screen: a timer, the walk's step count, focus prompts and the walk's actions.
@Composable
fun PrayerWalkScreen(model: AppViewModel, st: AppState, onDone: () -> Unit, isPrayer: Boolean = true, isMindful: Boolean = false) {
    val ctx = LocalContext.current
    // Mindful is checked first, so isMindful = true gets the walk cues even with isPrayer left at
    // its default true.
    val prompts = if (isMindful) MotivationLibrary.walkCues
                  else if (isPrayer) DateUtil.prayerPrompts
                  else DateUtil.walkingTips
    var running by rememberSaveable { mutableStateOf(false) }
    var started by rememberSaveable { mutableStateOf(false) }
    var accumulated by rememberSaveable { mutableStateOf(0L) }
    // elapsedRealtime in milliseconds at the latest Start or Resume. It is only read while
    // running.
    var resumeAt by rememberSaveable { mutableStateOf(0L) }
    // Plain remember, not saveable: after recreation it starts again from the current clock time.
    val now = remember { mutableStateOf(SystemClock.elapsedRealtime()) }
    var idx by rememberSaveable { mutableStateOf(0) }
    var saved by rememberSaveable { mutableStateOf(false) }
    var stepBaseline by rememberSaveable { mutableStateOf(0) }
    var ended by rememberSaveable { mutableStateOf(false) }
    // The once-launched effect below reads st through this state, so an auto-end saves the newest
    // state instead of the one from the first composition.
    val latestSt by rememberUpdatedState(st)
    // The walk session guard is only created when a view model store owner is present
    LocalViewModelStoreOwner.current?.let { owner -> viewModel<WalkSessionGuard>(viewModelStoreOwner = owner) }

    // Pauses a running walk, banking the segment that just ran; a paused walk is left as it is.
    val bankRunning: () -> Unit = {
        if (running) {
            // Example: resumed at 10_000 ms and paused at 70_000 ms adds 60_000. A negative
            // difference is clamped to zero.
            accumulated += (SystemClock.elapsedRealtime() - resumeAt).coerceAtLeast(0L)
            running = false
        }
    }

    // Keyed on Unit, so it launches once per entry into composition and passes started as it is at
    // that moment. The !ended guard stops an auto-end from saving a second time after Finish or
    // Save. Minutes are floored, so 150_000 ms saves 2.
    LaunchedEffect(Unit) {
        startPrayerWalkTimer(ctx, started, onWarn = bankRunning, onAutoEnd = {
            if (!ended) {
                bankRunning()
                if (started) saveWalk(ctx, model, latestSt, (accumulated / 60000L).toInt(), isPrayer)
                ended = true
            }
        })
    }
    // Relaunched each time running flips. When paused, the loop exits and the clock stops
    // refreshing.
    LaunchedEffect(running) {
        // Keeps the clock ticking while the walk runs
        while (running) {
            now.value = SystemClock.elapsedRealtime()
            delay(1000)
        }
    }

    // Example: 120_000 banked plus a live 5_500 gives 125_500 ms, so elapsed is 125 and the clock
    // shows 02:05. The live part can lag by up to one tick.
    val elapsedMs = accumulated + if (running) (now.value - resumeAt).coerceAtLeast(0L) else 0L
    val elapsed = (elapsedMs / 1000).toInt()
    // If today's count falls below the saved baseline, the baseline is dropped to 0. Example:
    // baseline 5_000 and todaySteps 200 counts 200 steps.
    val baseline = if (st.todaySteps >= stepBaseline) stepBaseline else 0
    val walkSteps = if (!started) 0 else (st.todaySteps - baseline).coerceAtLeast(0)
    val m = elapsed / 60; val s = elapsed % 60
    val mins = m

    Column(modifier = Modifier
        .fillMaxSize()
        .background(headerBrush(Brush.verticalGradient(listOf(Deep(Color(0xFF1E1048)), Deep(Color(0xFF052E16)), getBgDark()))))
        .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(56.dp))
        Text(
            if (isMindful) "🧘 Mindful Walk" else if (isPrayer) "🚶 Prayer Walk" else "🏃 Walk",
            color = getGreenText(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(24.dp))
        // Summary view, shown once any path has set ended.
        if (ended) {
            Text(if (isMindful) "🌿" else "🙌", fontSize = 64.sp)
            Spacer(Modifier.height(12.dp))
            Text("Walk complete", color = getTextPrimary(), fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // If DateUtil.hasBothFlags(st) is false, steps are estimated at 100 per minute, so 12
            // min shows 1,200.
            val stepShown = if (DateUtil.hasBothFlags(st)) walkSteps else mins * 100
            val focusNote = if (isPrayer)
                // idx is zero-based, so idx 0 reads as one focus and idx 2 reads as 3 focuses.
                if (idx == 0) " · 1 prayer focus" else " · ${idx + 1} prayer focuses"
            else if (isMindful)
                if (idx == 0) " · 1 mindful focus" else " · ${idx + 1} mindful focuses"
            else ""
            Text("$mins min · %,d steps".format(stepShown) + focusNote, color = getTextMuted(), fontSize = 14.sp)
            Spacer(Modifier.height(20.dp))
            GlassCard {
                Column(modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("🕊️", fontSize = 24.sp)
                    Spacer(Modifier.height(8.dp))
                    Text("Notice what the walk changed in you — even quietly.",
                        color = getTextPrimary(), fontSize = 15.sp, textAlign = TextAlign.Center)
                }
            }
            // The weighted spacer pushes Done to the bottom of the column.
            Spacer(Modifier.weight(1f))
            Button(onClick = onDone, modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .height(54.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentFill(PrimaryAccent))
            ) { Text("Done") }
        } else {
            // Minutes are not capped, so a walk of 125 minutes reads 125:00.
            Text("%02d:%02d".format(m, s), color = getTextPrimary(), fontSize = 64.sp, fontWeight = FontWeight.ExtraBold)
            Text(
                if (DateUtil.hasBothFlags(st)) "%,d steps this walk".format(walkSteps)
                else "≈ %,d steps".format(mins * 100),
                color = getGreenText(),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(32.dp))
            // Fades between prompts whenever idx changes. started is passed on to promptContent.
            AnimatedContent(targetState = idx, transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "prompt") { at ->
                promptContent(prompts, isMindful, isPrayer, started, at)
            }
            if (started) {
                // Advances and wraps back to the first prompt after the last one.
                OutlinedButton(
                    onClick = { idx = (idx + 1) % prompts.size },
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 52.dp)
                ) { Text(if (isMindful) "Next focus" else if (isPrayer) "Next prayer" else "Next tip") }
            }
            Spacer(Modifier.weight(1f))
            // Banks the live segment, then saves using this composition's whole minutes and st.
            // Setting ended both shows the summary and makes the auto-end callback skip its own
            // save.
            val finishWalk: () -> Unit = {
                bankRunning()
                saveWalk(ctx, model, st, mins, isPrayer)
                ended = true
            }
            // Not saveable, so an open dialog closes on recreation.
            var showDiscard by remember { mutableStateOf(false) }
            // Back is only captured after at least 60 seconds of a started walk. Otherwise back
            // falls through to the default handling.
            BackHandler(enabled = started && !ended && elapsed >= 60) { showDiscard = true }
            // Save goes through finishWalk to the summary. Discard calls onDone and saves nothing.
            // Tapping outside just closes the dialog.
            if (showDiscard) AlertDialog(
                onDismissRequest = { showDiscard = false },
                confirmButton = {
                    TextButton(onClick = { showDiscard = false; finishWalk() }) { Text("Save") }
                },
                dismissButton = { TextButton(onClick = { showDiscard = false; onDone() }) { Text("Discard") } },
                title = { Text("Leave this walk?") },
                text = { Text("Save your $mins min walk before leaving?") },
                containerColor = getSolidSurface(),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The first press fixes the step baseline at the current todaySteps. Setting now
                // to t on resume makes the new live segment start at zero in the same frame.
                val toggle: () -> Unit = {
                    val t = SystemClock.elapsedRealtime()
                    if (!started) {
                        started = true
                        stepBaseline = st.todaySteps
                    }
                    if (running) {
                        accumulated += (t - resumeAt).coerceAtLeast(0L)
                    } else {
                        resumeAt = t
                        now.value = t
                    }
                    running = !running
                }
                Button(
                    onClick = toggle,
                    modifier = Modifier
                        .weight(1f)
                        .height(54.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (running) getTextPrimary().copy(alpha = 0.3f) else PrimaryAccent
                    )
                ) { Text(if (!started) "Start" else if (running) "Pause" else "Resume") }
                if (started) {
                    // Only shown after Start, and disabled under 60 seconds. Example: elapsed 42
                    // shows "Finish in 18s".
                    Button(
                        onClick = finishWalk,
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        enabled = elapsed >= 60,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(SecondaryAccent))
                    ) { Text(if (elapsed >= 60) "Finish" else "Finish in ${60 - elapsed}s") }
                }
            }
        }
    }
}
