/*
 * Draws the baby tracker from the baby-log flow and writes every change back through
 * BabyLogRepository, in coroutines launched from click handlers. BabyScreen waits until the log
 * has been read. It then shows either the add-baby form, or a chip row to switch babies followed
 * by drawTodayTab for the current baby. drawTodayTab takes today's entries from local midnight,
 * offers quick logs and two start/stop timers, sums feeds, sleep and diapers, and draws each
 * entry. ParentChip is the tappable pill used for the buttons here.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Default accent for ParentChip and the color of the detail screen's header; a selected chip fills
 * with it at 30% alpha.
 */
private val babyAccent = Color(0xFF60A5FA)

/**
 * The baby tracker over the stored baby log (BabyLogRepository): with no baby, the form that adds
 * one; else the babies to pick from, today's log buttons (a bottle feed, a diaper, the breastfeed
 * and sleep timers), today's totals and entries, and a line of encouragement.
 */
@Composable
fun BabyScreen(u: AppState, qf: (String) -> Unit, pf: () -> Unit) {
    val context = LocalContext.current
    // Keyed on the context, so recomposition reuses one flow rather than making a new one. Until
    // the store emits, collectAsState yields the empty BabyState(), whose hydrated is false.
    val babyLog by remember(context) { BabyLogRepository.babyLogFlow(context) }.collectAsState(BabyState())
    val baby = babyLog.currentBaby()
    DetailScreen("👶 BABY", "Baby tracker", null, babyAccent, pf) {
        // Nothing but the header is drawn before the first read, so a stored baby never flashes
        // the add-baby form.
        if (!babyLog.hydrated) return@DetailScreen
        if (baby == null) {
            babyDialogFields()
        } else {
            // The switcher appears only with two or more babies. A tap stores that chip's id as
            // selectedId, and currentBaby returns that baby on the next emission.
            if (babyLog.babies.size > 1) {
                Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val scope = rememberCoroutineScope()
                    babyLog.babies.forEach { b ->
                        ParentChip(b.name, b.id == baby.id) { scope.launch { BabyLogRepository.updateSnapshot(context, false) { it.copy(selectedId = b.id) } } }
                    }
                }
            }
            drawTodayTab(context, babyLog, baby)
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                // Picks the day's line from the hash of today's key. The mask clears the sign bit
                // so the index is never negative: hash -5 becomes 2147483643, which with ten lines
                // gives index 3. The line stays the same all day.
                Text(CareStrings.encouragements[(StreakRewards.todayKey().hashCode() and 0x7fffffff) % CareStrings.encouragements.size],
                    color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
    }
}

/** Adds the first baby: its name, born today unless the date is changed. */
@Composable
fun babyDialogFields() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both fields live in remembered state with no key, so typing survives recomposition but is
    // dropped once the form leaves the screen.
    var name by remember { mutableStateOf("") }
    var birthDate by remember { mutableStateOf(StreakRewards.todayKey()) }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = birthDate, onValueChange = { birthDate = it }, label = { Text("Birth date") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // The log keeps a name of letters and digits and a YYYY-MM-DD date, as readSnapshot reads them back.
        if (name.isNotBlank() && CareStrings.datePattern.matches(birthDate)) {
            // The name is trimmed and the sex starts UNSET.
            ParentChip("Add baby", true) { scope.launch { BabyLogRepository.saveBaby(context, Baby("", name.trim(), birthDate, Gender.UNSET)) } }
        }
    }
}

/** Today's log buttons, totals and entries for the baby; a running timer's button stops it and logs its span. */
@Composable
fun drawTodayTab(context: Context, state: BabyState, baby: Baby) {
    val scope = rememberCoroutineScope()
    // Midnight of the current day in the device's time zone. An entry counts as today's only by
    // its start, so a sleep begun at 23:30 yesterday and ended at 06:00 is left out.
    val dayStart = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
    // A pump entry has no baby and counts for every baby.
    val today = state.events.filter { (it.babyId == baby.id || it.babyId.isBlank()) && it.startTime >= dayStart }.sortedByDescending { it.startTime }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text(baby.name, color = getTextPrimary(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(baby.birthDate, color = getTextMuted(), fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ParentChip(eventLabel(EventType.BOTTLE), false) {
                val now = System.currentTimeMillis()
                // One timestamp serves as both the new id's seed and the start, so a bottle entry
                // starts at the tap and has no end.
                scope.launch { requestJob(context, BabyEvent(CareStrings.newId(now), baby.id, EventType.BOTTLE, now, feedingType = null)) }
            }
            ParentChip(eventLabel(EventType.DIAPER), false) { scope.launch { insertDiaperEntryJob(context, System.currentTimeMillis(), baby, 1) } }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(EventType.BREAST, EventType.SLEEP).forEach { type ->
                val timer = state.timers.firstOrNull { it.baby == baby.id && it.type == type }
                ParentChip((if (timer == null) "▶ " else "■ ") + eventLabel(type), timer != null) {
                    scope.launch {
                        if (timer == null) BabyLogRepository.setTimer(context, baby.id, type, true)
                        else {
                            val now = System.currentTimeMillis()
                            // The timer was captured at composition, so its startedAt still gives
                            // the span after the stored timer is cleared. The logged entry runs
                            // from that start to now.
                            BabyLogRepository.setTimer(context, baby.id, type, false)
                            requestJob(context, BabyEvent(CareStrings.newId(now), baby.id, type, timer.startedAt, now))
                        }
                    }
                }
            }
        }
    }
    Spacer(Modifier.height(12.dp))
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        // Breast, bottle and solids entries all count as feeds.
        val feeds = today.count { it.type == EventType.BREAST || it.type == EventType.BOTTLE || it.type == EventType.SOLIDS }
        // Only finished sleeps count, since a running one has end 0. Each is cut to whole minutes
        // before summing, so sleeps of 59.9 and 35 minutes give 94 and show as 1h 34m.
        val sleepMinutes = today.filter { it.type == EventType.SLEEP && it.endTime > it.startTime }.sumOf { (it.endTime - it.startTime) / 60_000L }
        statContent("Feeds", feeds.toString())
        statContent(eventLabel(EventType.SLEEP), "${sleepMinutes / 60}h ${sleepMinutes % 60}m")
        statContent("Diapers", today.count { it.type == EventType.DIAPER }.toString())
        // Each entry is drawn by calling ComposeContentLambda4 directly in the current
        // composition, with kind 1 for a growth entry and 0 for the rest.
        today.forEach { ComposeContentLambda4(it, true, if (it.type == EventType.GROWTH) 1 else 0).invoke(currentComposer, 0) }
    }
}

/**
 * A full-width row with the label on the left and the value at the right edge.
 */
@Composable
fun statContent(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = getTextSecondary(), fontSize = 14.sp)
        Text(value, color = getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** One log entry of the today tab: its time, kind and, for a span, its end. */
@Composable
fun todayTabEntry(event: BabyEvent, enabled: Boolean): Any {
    // A new formatter is made on each call, 24-hour, in the device locale and time zone.
    val time = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Only a finished span shows its end: a running sleep with end 0 prints as "07:10  Sleep", and
    // a finished one as "07:10 – 08:25  Sleep".
    val span = if (event.endTime > event.startTime) " – " + time.format(Date(event.endTime)) else ""
    Text(time.format(Date(event.startTime)) + span + "  " + eventLabel(event.type), color = getTextPrimary(), fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
    return Unit
}

/** A growth entry: its time and the weight, length and head measures given (grams and millimetres). */
@Composable
fun growthTabContent(event: BabyEvent, enabled: Boolean): Any {
    val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(event.startTime))
    // Zero measures are dropped, so weight 3400, length 0 and head 350 give "3400 g · 350 mm".
    // With no measure given, the line ends after the label.
    val measures = listOf(event.weightGrams to "g", event.lengthMm to "mm", event.headMm to "mm").filter { it.first > 0 }.joinToString(" · ") { "${it.first} ${it.second}" }
    Text("$time  ${eventLabel(event.type)}  $measures", color = getTextPrimary(), fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
    return Unit
}

/**
 * Turns the enum name into a label, e.g. BOTTLE into "Bottle".
 */
private fun eventLabel(type: EventType) = type.name.lowercase().replaceFirstChar { it.uppercase() }

/** A tappable chip of the baby and new parents screens: [accent] marks the selected one, and a [compact] chip is a size smaller. */
@Composable
internal fun ParentChip(label: String, selected: Boolean, accent: Color = babyAccent, compact: Boolean = false, onClick: () -> Unit) {
    // Modifier order shapes the chip. The outer vertical padding stays outside the clip and the
    // click area, and the clip rounds the background. The inner padding sits inside the clickable
    // area, so the whole pill takes taps.
    Text(
        label,
        color = getTextPrimary(),
        fontSize = if (compact) 13.sp else 14.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        modifier = Modifier.padding(vertical = if (compact) 3.dp else 4.dp).clip(RoundedCornerShape(12.dp))
            .background(if (selected) accent.copy(alpha = 0.3f) else getBgSurface())
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = if (compact) 12.dp else 14.dp, vertical = if (compact) 8.dp else 10.dp),
    )
}

/** A today total's row laid out in [modifier] (ComposeLambda5 kind 0 restarts it so). */
@Composable
fun statContent(label: String, value: String, modifier: Modifier) = Row(modifier) { statContent(label, value) }
