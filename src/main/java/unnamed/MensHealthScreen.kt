@file:JvmName("MensHealthScreenKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.time.LocalDate

/** A row of chips; the selected ones outlined in the primary colour, a press toggles one. */
@Composable
fun showMensChipRows(options: List<String>, selected: Set<String>, onToggle: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            val on = option in selected
            OutlinedButton(
                onClick = { onToggle(option) },
                border = BorderStroke(if (on) 2.dp else 1.dp, if (on) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant),
            ) { Text(option, fontWeight = if (on) FontWeight.Bold else FontWeight.Normal) }
        }
    }
}

/**
 * The men's wellness tab (ReportSender kind 8): the feature catalog's explainer (what it is, why it
 * helps, its steps) and the daily check-in, today's energy from 1 to 5, kept in the body log.
 */
@Composable
fun MensHealthScreen(viewModel: AppViewModel, state: AppState) {
    val explainer = FeatureCatalog.features.first { it.id == "mens_health" }
    val today = LocalDate.now().toString()
    val day = state.bodyEnergyToday(today)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("${explainer.title} ${explainer.subtitle}", color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        Text(explainer.body, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
        Text(explainer.whyItHelps, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        Text(explainer.steps[0], color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        showMensChipRows((1..5).map { it.toString() }, setOfNotNull(day?.energy?.takeIf { it > 0 }?.toString())) { picked ->
            val energy = picked.toInt()
            viewModel.saveBodyEnergy(
                day?.copy(energy = energy) ?: DailyCheck(today, energy, 0, 0, 0, false, emptySet(), -1, -1, null, ""),
            )
        }
        explainer.steps.drop(1).forEach { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp) }
        Text(explainer.privacyNote, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
