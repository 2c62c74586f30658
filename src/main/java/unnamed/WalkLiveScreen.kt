package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * The live walk (walk_live; go=1 starts at once, venue, plan and prayer are the recording's extras):
 * before the start, the walk's button, which has WalkForegroundService record the walk
 * (RuntimeHelper.startWalkRecording); while it records, the live walk (WalkState.state): the coach's
 * line, the time walked, the distance and the steps, and Finish, which ends and saves the walk. A
 * walk saved from here opens its summary, walk_summary/{id}. While a prayer walk looks up the places
 * it passes (PrayerLiveHub), its live card (PrayerNowCard) shows above Finish, and the phone gives a
 * long-press buzz as each new place comes up.
 */
@Composable
fun WalkLiveScreen(state: AppState, go: Boolean, venue: String, plan: String, prayer: Boolean, onBack: () -> Unit, onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val live by WalkState.state.collectAsState()
    val saved by WalkState.lastSavedWalk.collectAsState()
    val savedBefore = remember { WalkState.lastSavedWalk.value }
    val prayerLive = PrayerLiveHub.stateFlow.collectAsState()
    val haptics = LocalHapticFeedback.current
    val environment = WalkEnvironment.entries.firstOrNull { it.name.equals(venue, ignoreCase = true) } ?: WalkEnvironment.OUTDOOR
    val start = { RuntimeHelper.startWalkRecording(context, environment, plan.ifBlank { null }, false, false, prayer, 0) }

    LaunchedEffect(Unit) { if (go && !live.started) start() }
    LaunchedEffect(saved) {
        val walk = saved
        if (walk != null && walk !== savedBefore) onNavigate("walk_summary/" + walk.walk.id)
    }
    LaunchedEffect(prayerLive.value.latest, LongPressHapticEffect(haptics, prayerLive, null) as suspend CoroutineScope.() -> Unit)

    Column(Modifier.fillMaxSize().background(AppColors.bgDark).padding(20.dp, 48.dp, 20.dp, 20.dp)) {
        Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
        Spacer(Modifier.height(16.dp))
        Text("\uD83D\uDEB6 Walk", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(24.dp))
        if (!live.started) {
            Button(onClick = { start() }, Modifier.fillMaxWidth()) { Text("Start a walk", fontWeight = FontWeight.SemiBold) }
        } else {
            Text(live.coach, color = AppColors.textMuted, fontSize = 15.sp)
            Spacer(Modifier.height(12.dp))
            Text(RecordParser.formatDuration(live.activeSec), color = AppColors.textPrimary, fontSize = 56.sp, fontWeight = FontWeight.ExtraBold)
            Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                Text(DistanceFormat.formatWithUnit(state.user.distanceUnit, live.distanceM / 1000.0, 2), color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Text("%,d steps".format(live.steps), color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
            if (prayerLive.value.active) {
                PrayerNowCard(prayerLive.value)
                Spacer(Modifier.height(16.dp))
            }
            Button(onClick = { WalkState.service?.finishWalk() }, Modifier.fillMaxWidth()) { Text("Finish", fontWeight = FontWeight.SemiBold) }
        }
    }
}
