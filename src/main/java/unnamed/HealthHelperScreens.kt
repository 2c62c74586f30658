// The About-you page's "What we've noticed" section (HealthHelperScreensKt facade): what helps, from the weekly report.
@file:JvmName("HealthHelperScreensKt")
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The weekly report's "what helps" lines, built off the main thread. */
@Composable
fun WholeYouSection(appState: AppState) {
    val context = LocalContext.current
    val helps by produceState<List<String>>(emptyList(), appState) {
        value = withContext(Dispatchers.Default) {
            WeeklyReportBuilder.buildReport(appState, SleepSoundsStore.getNights(context)).whatHelps
        }
    }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        for (line in helps) Text(line, color = AppColors.textSecondary, fontSize = 13.sp)
    }
}
