// The Health helper screen (its medicines and doses) and the About-you page's "What we've noticed" section: what helps, from the weekly report.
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import com.alvalio.app.data.AppViewModel
import java.time.LocalDate

/** The weekly report's "what helps" lines, built off the main thread. */
@Composable
fun WholeYouSection(appState: AppState) {
    // The context is needed only to read the stored sleep nights that the report is built from.
    val context = LocalContext.current
    // The state starts as an empty list, so the card is empty until the report is ready. It is
    // rebuilt whenever appState changes, because appState is the produceState key.
    val helps by produceState<List<String>>(emptyList(), appState) {
        // The report is built on the Default dispatcher; only the resulting list is assigned back
        // as the state value.
        value = withContext(Dispatchers.Default) {
            WeeklyReportBuilder.buildReport(appState, SleepSoundsStore.getNights(context)).whatHelps
        }
    }
    // With no lines the card still draws, just without text.
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        for (line in helps) Text(line, color = AppColors.textSecondary, fontSize = 13.sp)
    }
}

/**
 * The same green serves as the screen accent, the "✓ Taken" label colour and, at 20% alpha, the
 * background of every helper button.
 */
private val helperAccent = Color(0xFF34D399)

/**
 * The Health helper (HealthHelperStore): each medicine with its reminder times and today's doses,
 * a dose marked taken, and the medicine form that adds one (its save is SettingToggle kind 9).
 */
@Composable
fun HealthHelperScreen(vm: AppViewModel, u: AppState, qf: (String) -> Unit, pf: () -> Unit) {
    val context = LocalContext.current
    // Both flows are collected as state, so a dose recorded or a medicine saved in the store
    // recomposes this list.
    val meds by HealthHelperStore.meds.collectAsState()
    val taken by HealthHelperStore.taken.collectAsState()
    // A non-null Medicine here shows the form below the card; setting it back to null hides the
    // form.
    val editing = remember { mutableStateOf<Any?>(null) }
    // This is an ISO yyyy-MM-dd string, the same form recordTaken stores in Taken.date, so the
    // equality check in the count matches.
    val today = LocalDate.now().toString()
    DetailScreen("💊 HEALTH HELPER", "Health helper", null, helperAccent, pf) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            meds.forEach { medicine ->
                // The doses taken today fill the medicine's times in order.
                val takenToday = taken.count { it.medId == medicine.id && it.date == today }
                Text(medicine.name, color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
                (medicine.times as List<*>).forEachIndexed { index, minute ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // Each time is a minute of the day, e.g. 1200 shows "8:00 PM".
                        Text(HealthHelperStore.formatTime((minute as Number).toInt()), color = getTextSecondary(), fontSize = 14.sp)
                        // Doses fill the slots by count, not by clock time. With times [480, 1200]
                        // and one dose today, the 8:00 AM row reads Taken and the 8:00 PM row
                        // offers Take, whatever hour the dose was taken.
                        if (index < takenToday) Text("✓ Taken", color = helperAccent.readable(), fontSize = 14.sp)
                        else HelperButton("Take") { HealthHelperStore.recordTaken(context, medicine.id) }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // A new medicine starts with a blank name and one time of 480 minutes (8:00 AM), which
            // the form shows as "08:00".
            HelperButton("Add a medicine") { editing.value = Medicine(CareStrings.newId(System.currentTimeMillis()), "", listOf(480)) }
        }
        (editing.value as? Medicine)?.let { medicine ->
            Spacer(Modifier.height(12.dp))
            // Dismissing clears editing, which removes the form on the next recomposition.
            showMedicineDialog(medicine, editing) { editing.value = null }
        }
    }
}

/** The medicine form: its name and one reminder time as hours and minutes; Save stores it and closes the form. */
@Composable
fun showMedicineDialog(medicine: Medicine, editing: MutableState<Any?>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    var name by remember { mutableStateOf(medicine.name) }
    // The form edits only the first time, falling back to 480 when the medicine has none.
    val first = ((medicine.times as List<*>).firstOrNull() as? Number)?.toInt() ?: 480
    var time by remember { mutableStateOf(String.format("%02d:%02d", first / 60, first % 60)) }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = time, onValueChange = { time = it }, label = { Text("Time") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        // The pattern accepts a 1–2 digit hour and minutes 00–59, e.g. "7:05" gives 425. "25:00"
        // matches but gives 1500, which takeIf turns into null.
        val minute = Regex("(\\d{1,2}):([0-5]\\d)").matchEntire(time.trim())?.destructured?.let { (h, m) -> h.toInt() * 60 + m.toInt() }?.takeIf { it < 1440 }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HelperButton("Cancel", onDismiss)
            // Save only appears once the name is non-blank and the time parses.
            if (name.isNotBlank() && minute != null) {
                // The saved medicine keeps its id and holds only the one time entered, so any
                // other times it had are not carried over.
                HelperButton("Save") { SettingToggle(context, editing, 9).invoke(Medicine(medicine.id, name.trim(), listOf(minute))) }
            }
        }
    }
}

/**
 * The first padding sits outside the clip as spacing. The padding after clickable sits inside the
 * tinted, clickable area, so the whole pill responds to a tap and is announced as a button.
 */
@Composable
private fun HelperButton(label: String, onClick: () -> Unit) {
    Text(
        label,
        color = getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(vertical = 3.dp).clip(RoundedCornerShape(12.dp))
            .background(helperAccent.copy(alpha = 0.2f))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
