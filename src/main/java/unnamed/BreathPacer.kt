// The breath prayer (breath_prayer): a pacer whose phone breathes with the user, a soft pulse at each turn of the breath, under the day's verse.
package unnamed

import android.os.VibrationEffect
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** A breath pacer's state: its rhythm, whether it runs, the phase (true breathing in) and the breaths completed. */
class BreathPacerState(@JvmField val pattern: BreathPattern) {
    var running by mutableStateOf(false)
    var inhaling by mutableStateOf(true)
    var breaths by mutableIntStateOf(0)
}

/**
 * The pacer: a circle that grows as the user breathes in and shrinks as they breathe out, with the
 * phase's words; while it runs the phone pulses at each turn of the breath.
 */
@Composable
fun BreathPacer(state: BreathPacerState) {
    val context = LocalContext.current
    val haptics = remember { VibrationHelper(context) }
    val pattern = state.pattern
    LaunchedEffect(state.running) {
        while (state.running) {
            state.inhaling = true
            haptics.vibrator?.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
            delay((pattern.inhaleSeconds + pattern.holdInSeconds) * 1_000L)
            state.inhaling = false
            haptics.vibrator?.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
            delay((pattern.exhaleSeconds + pattern.holdOutSeconds) * 1_000L)
            state.breaths += 1
        }
    }
    val grow by animateFloatAsState(
        if (state.running && state.inhaling) 1f else 0.6f,
        tween(1_000 * if (state.inhaling) pattern.inhaleSeconds else pattern.exhaleSeconds),
        label = "breath",
    )
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(200.dp), contentAlignment = Alignment.Center) {
            Box(Modifier.size(200.dp).scale(grow).background(Accent.copy(alpha = 0.25f), CircleShape))
            CoachText(if (!state.running) pattern.description else if (state.inhaling) "Breathe in" else "Breathe out", 18, true)
        }
        CoachText("Breaths: " + state.breaths)
    }
}

/** The breath prayer: the day's verse to pray, the pacer, and Begin or Stop. */
@Composable
fun BreathPrayerScreen(onBack: () -> Unit) {
    val state = remember { BreathPacerState(BreathPattern.CALM) }
    @Suppress("UNCHECKED_CAST")
    val day = remember { DateUtil.pickByDay(DateUtil.epochDay(), DevotionalDays.devotions as List<DevotionalDay>) }
    CoachPage("Breath prayer", onBack) {
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText("Your phone breathes with you, eyes closed")
            CoachText(day.verse.ifBlank { day.title }, 16, true)
            CoachText(day.reference)
        }
        BreathPacer(state)
        if (state.running) OutlinedButton({ state.running = false }, Modifier.fillMaxWidth()) { Text("Stop") }
        else Button({ state.running = true }, Modifier.fillMaxWidth()) { Text(if (state.breaths == 0) "Begin" else "Begin again") }
    }
}
