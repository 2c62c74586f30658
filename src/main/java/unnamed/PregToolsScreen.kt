/*
 * Pregnancy tools screen with three cards: a kick counter, a contraction timer and a dated
 * appointment list. The values live in the "preg_tools" shared preferences and are read once into
 * remembered state holders. Those holders are passed to the action handlers on each chip, so a
 * handler's change redraws the card. Only the kick chip writes its own value straight back to
 * preferences.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pregnancy tools (the "preg_tools" preferences): the kick counter (started by
 * ButtonActionHandler 2, cleared by SettingsAction2 9), the contraction timer (started by
 * SettingsAction2 8, stopped and kept by MultiActionLambda 21) and the prenatal appointments (added
 * by ScreenActionHandler2 11 to HistoryRepository).
 */
@Composable
fun PregToolsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { HistoryRepository.prefs(context) }
    // A stored start of 0 means no kick session is running. The card branches on that value, and
    // the count shows only beside a real start time.
    val kickStart = remember { mutableStateOf(prefs.getLong("k_start", 0L)) }
    val kickCount = remember { mutableStateOf(prefs.getInt("k_count", 0)) }
    val contractionStart = remember { mutableStateOf(prefs.getLong("c_start", 0L)) }
    // Read only once per composition. Since it is a snapshot state list, any pair added to it
    // later redraws the contraction rows without reloading.
    val contractions = remember { loadContractions(context) }
    val apptDate = remember { mutableStateOf("") }
    val apptWhat = remember { mutableStateOf("") }
    val apptError = remember { mutableStateOf("") }
    // Bumped by ScreenActionHandler2 11 after each added appointment, so the list is read again.
    val apptVersion = remember { mutableStateOf(0) }
    // Re-read and re-sorted each time apptVersion changes. The sort compares date strings, so it
    // follows calendar order only for zero-padded YYYY-MM-DD entries.
    val appointments = remember(apptVersion.value) { HistoryRepository.load(context).sortedBy { it.first } }
    // Only hour, minute and second are shown, so times from different days look alike. The
    // formatter is built once with the device locale.
    val time = remember { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

    DetailScreen("🤰 CYCLE", "Pregnancy tools", "Kick counter, contraction timer and appointments", plumInk, onBack) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text("Kick counter", color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            if (kickStart.value == 0L) {
                chip("Start") { ButtonActionHandler(context, kickStart, kickCount, 2).invoke() }
            } else {
                Text(time.format(Date(kickStart.value)) + "  ·  " + kickCount.value, color = getTextPrimary(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    chip("Kick") {
                        // The state is bumped first so the stored count matches the shown one.
                        // Writing it at once keeps the count if the screen is left mid-session.
                        kickCount.value = kickCount.value + 1
                        ComposeHelpers.editSharedPreferences(0, context, "preg_tools").putInt("k_count", kickCount.value).apply()
                    }
                    chip("Clear") { SettingsAction2(context, kickStart, 9).invoke() }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text("Contraction timer", color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            if (contractionStart.value == 0L) {
                chip("Start") { SettingsAction2(context, contractionStart, 8).invoke() }
            } else {
                Text(time.format(Date(contractionStart.value)), color = getTextPrimary(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                // Gets the live contractions list as well as the start holder, so stopping can
                // update both the kept pairs and the running timer.
                chip("Stop") { MultiActionLambda(contractions, context, contractionStart, 21).invoke() }
            }
            // The latest first: start and end of each kept contraction.
            contractions.asReversed().forEach { (start, end) ->
                Text(time.format(Date(start)) + " – " + time.format(Date(end)), color = getTextPrimary(), fontSize = 14.sp, modifier = Modifier.padding(top = 6.dp))
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text("Appointments", color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(apptDate.value, { apptDate.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("YYYY-MM-DD") })
            OutlinedTextField(apptWhat.value, { apptWhat.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Appointment") })
            if (apptError.value.isNotEmpty()) Text(apptError.value, color = textSecondary, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            // Gets the two field holders, the error holder and the version counter, so a rejected
            // entry can show a message and an accepted one can bump the version that reloads the
            // list above.
            chip("Add") { ScreenActionHandler2(this, context, apptDate, apptWhat, apptError, apptVersion).invoke() }
            appointments.forEach { (date, what) ->
                Text(DateFormatUtil.formatShort(date) + "  " + what, color = getTextPrimary(), fontSize = 14.sp, modifier = Modifier.padding(top = 6.dp))
            }
        }
    }
}

/** The kept contractions as MultiActionLambda 21 stores them: "start,end" pairs joined by ";", encrypted. */
private fun loadContractions(context: Context): SnapshotStateList<Pair<Long, Long>> {
    // A missing or undecryptable value becomes an empty string. Its split gives one blank entry,
    // which the null checks below skip.
    val text = KeystoreEncryptedSerializer.decryptString(HistoryRepository.prefs(context).getString("contr", null)).orEmpty()
    val list = mutableStateListOf<Pair<Long, Long>>()
    text.split(";").forEach { e ->
        val start = e.substringBefore(",").toLongOrNull()
        // The empty default makes an entry without a comma yield a null end instead of repeating
        // the start.
        val end = e.substringAfter(",", "").toLongOrNull()
        // Only entries with two parseable numbers are kept. For example, "1000,2500;bad;3000,4200"
        // gives two pairs, and the bad entry is dropped without failing the load.
        if (start != null && end != null) list.add(Pair(start, end))
    }
    return list
}
