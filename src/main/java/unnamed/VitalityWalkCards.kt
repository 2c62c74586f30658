// The small cards the Vitality screen and the walk tab call: readiness (the day's coach plan), the quick journal link and the music card.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** Today's readiness: the coach plan's zone and the reasons behind it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ReadinessCard(model: AppViewModel, appState: AppState) {
    val plan = rememberCoachPlan(appState)
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text(plan.zoneId.replaceFirstChar { it.uppercase() }, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        for (reason in plan.reasons) Text(reason.toString(), color = AppColors.textMuted, fontSize = 12.sp)
    }
}

/** A one-tap link to the journal. */
@Composable
fun QuickLogCard(onNavigate: (Int) -> Unit) {
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth().clickable { onNavigate(Nav.JOURNAL) }) {
        Text("Journal", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The moments music is offered for, named as the activity is. */
enum class MusicMoment(val label: String) { WALKING(ActivityKind.WALKING.label) }

/** The music card for a moment: its name and what is playing, opening the music screen on tap. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun MusicForMoment(moment: MusicMoment, nowPlaying: String?, playing: Boolean, onOpen: () -> Unit, modifier: Modifier) {
    GlassCard(modifier.fillMaxWidth().clickable(onClick = onOpen)) {
        Text(moment.label, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (nowPlaying != null) Text(nowPlaying, color = AppColors.textMuted, fontSize = 12.sp)
    }
}
