/*
 * Builds the temperature screen: a headline card for the newest reading with its advice, a button
 * that opens a dialog to log a reading, an optional Health Connect card for importing device
 * temperatures, a night skin temperature comparison, a list of recent readings and tips.
 * TemperatureScreen owns the screen state. Logged readings come from TemperatureLog.readings.
 * Device readings and daily averages arrive through DeviceTemps, which runs loadTemperatures and
 * passes both lists to its onDone callback. The two sources are merged, deduplicated and sorted
 * newest first, and TemperatureLog.adviceFor judges each reading only against readings older than
 * it. LogTempDialog keeps its form fields in its own remembered state and reports a finished
 * reading through onSave.
 */
@file:JvmName("TemperatureScreenKt")
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Public tint for the selected Pick chip, the header, the rising night-skin card and one
 * severityColor case.
 */
val highlightColor = Color(4294538006L)

/**
 * Used only by severityColor.
 */
private val alertColor = Color(4293870660L)

val baseColor = Color(4281908728L)

@Composable
private fun DeviceTemps(onDone: (List<TemperatureReading>, List<Pair<String, Double>>) -> Unit) {
    val context = LocalContext.current

    val coro = rememberCoroutineScope()

    // Any exception from the status check counts as not installed, and then the composable draws
    // nothing.
    val installed = try { HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") == 3 } catch (_: Throwable) { false }

    if (!installed) return

    // This stays null until loadTemperatures has fetched the granted permissions, and while it is
    // null nothing below the early return is drawn.
    val grantedState = remember { mutableStateOf<Set<String>?>(null) }

    // The second permission is only requested when the feature level is 2
    val available = remember {
        val level2 = try { HealthConnectClient.getOrCreate(context).features.level() == 2 } catch (_: Throwable) { false }
        if (level2) linkedSetOf(SkinTemperatureRepository.BASE_PERMISSION, SkinTemperatureRepository.FEATURE_PERMISSION) else setOf(SkinTemperatureRepository.BASE_PERMISSION)
    }
    val contract = HealthInsightsHelper.healthDataOrigin()

    // When the permission screen returns, the granted set and readings are reloaded in the
    // remembered scope, whatever the result was.
    val launcher = ActivityLaunchers.rememberLauncherForActivityResult(contract) {
        coro.launch { loadTemperatures(context, onDone, grantedState) }
    }

    // Runs once on first composition and gets the same callback and state holder as the launcher
    // path.
    LaunchedEffect(Unit) { ShowDialogSuspend(context, onDone, grantedState) }

    val granted = grantedState.value ?: return

    // The connect card stays visible while any requested permission is missing and disappears once
    // all of them are granted.
    if (available.any { it !in granted }) CareComponents.CareCard { deviceTempsContent(launcher, available) }
}

@Composable
private fun ColumnScope.deviceTempsContent(launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>, available: Set<String>) {
    CareComponents.CareTitle("\u231a From a watch, ring or Pixel")

    val textSecondary = AppColors.textSecondary
    Text("Bring in temperatures from the Pixel Thermometer, a smart thermometer, or the nightly skin temperature from a Galaxy Watch, Oura ring, Pixel Watch or Fitbit. Trailmate only reads them.", Modifier.padding(top = 4.dp), textSecondary, 13.sp, lineHeight = 18.sp)

    Spacer(Modifier.height(8.dp))

    // Both launcher and available key the remembered click handler, so a new launcher or a new
    // permission set rebuilds it.
    OutlinedButton(onClick = remember(launcher, available) { ActionRunnable4(18, launcher, available) }, shape = RoundedCornerShape(12.dp), content = TemperatureScreenSingletons.allowHealthConnect)
}

@Composable
private fun Label(text: String) {
    Text(text, color = AppColors.textMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
private fun LogTempDialog(showWakeOption: Boolean, onDismiss: () -> Unit, onSave: (TemperatureReading, Boolean) -> Unit) {
    // Every field starts fresh each time the dialog enters composition: empty text, Fahrenheit,
    // the user themself, an empty name, adult, oral and not a wake reading.
    val input = remember { mutableStateOf("") }

    val celsius = remember { mutableStateOf(false) }

    val isMe = remember { mutableStateOf(true) }

    val name = remember { mutableStateOf("") }

    val age = remember { mutableStateOf(AgeGroup.ADULT) }

    val site = remember { mutableStateOf(MeasureSite.ORAL) }

    val wakeMorning = remember { mutableStateOf(false) }

    // Celsius input is converted to Fahrenheit
    val parsed = input.value.replace(',', '.').toDoubleOrNull()?.let { raw -> if (celsius.value) raw * 9.0 / 5.0 + 32.0 else raw }

    // A comma decimal is accepted, so "37,5" in Celsius parses as 37.5 and becomes 99.5 °F before
    // the plausibility check. A name is required only when the reading is for someone else.
    val valid = parsed != null && TemperatureLog.isPlausibleTemp(parsed) && (isMe.value || !name.value.isBlank())

    // The form writes to the MutableState holders themselves, and the confirm button gets the same
    // holders, so no state is copied between them.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { confirmButton(onSave, parsed, valid, site, isMe, age, name, wakeMorning) }, dismissButton = { dismissButton(onDismiss) }, title = TemperatureScreenSingletons.logTemperatureText, text = { logTempForm(showWakeOption, parsed, input, celsius, isMe, age, site, name, wakeMorning) }, containerColor = AppColors.solidSurface)
}

@Composable
private fun confirmButton(onSave: (TemperatureReading, Boolean) -> Unit, parsed: Double?, valid: Boolean, site: MutableState<MeasureSite>, isMe: MutableState<Boolean>, age: MutableState<AgeGroup>, name: MutableState<String>, wakeMorning: MutableState<Boolean>) {
    // The handler is rebuilt only when onSave or parsed changes. The other inputs are passed as
    // MutableState holders, which keep their identity across recompositions.
    TextButton(onClick = remember(onSave, parsed) { ActionLambda4(onSave, parsed, site, isMe, age, name, wakeMorning) }, enabled = valid, content = TemperatureScreenSingletons.saveButton)
}

@Composable
private fun dismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss, content = TemperatureScreenSingletons.cancelButton)
}

@Composable
private fun logTempForm(showWakeOption: Boolean, parsed: Double?, input: MutableState<String>, celsius: MutableState<Boolean>, isMe: MutableState<Boolean>, age: MutableState<AgeGroup>, site: MutableState<MeasureSite>, name: MutableState<String>, wakeMorning: MutableState<Boolean>) {
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val hasInput = !input.value.isBlank()

            // isError stays off while the field is blank, so only typed text that fails to parse
            // or is implausible is flagged. Plausibility is tested on the Fahrenheit value.
            OutlinedTextField(value = input.value, onValueChange = { input.value = it }, modifier = Modifier.weight(1f), label = { unitLabel(celsius) }, isError = hasInput && (parsed == null || !TemperatureLog.isPlausibleTemp(parsed)), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            Spacer(Modifier.width(8.dp))
            // The unit chip is always drawn as selected and shows the current unit.
            Pick(if (celsius.value) "\u00b0C" else "\u00b0F", selected = true, onClick = remember { ClearQueryHandler(celsius, 17) })
        }
        Label("Who")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Pick("Me", isMe.value, onClick = remember { PassageSendHandler(isMe, age, site, 2) })
            Pick("Someone else", !isMe.value, onClick = remember { PassageSendHandler(isMe, age, site, 3) })
        }
        // The name field and age pickers appear only when logging for someone else.
        if (!isMe.value) {
            OutlinedTextField(value = name.value, onValueChange = { name.value = it }, modifier = Modifier.fillMaxWidth(), label = TemperatureScreenSingletons.nameLabel, singleLine = true)
            Label("Age")
            AgeGroup.entries.forEach { group ->
                Pick(group.label, selected = age.value == group, modifier = Modifier.fillMaxWidth(), onClick = remember(group.ordinal) { MultiActionCallback2(group, age, site, 4) })
            }
        }
        Label("Where it was taken")
        // Sites are laid out three per row with equal weights, so a row holding fewer than three
        // chips stretches them to fill it.
        MeasureSite.entries.chunked(3).forEach { rowSites ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                rowSites.forEach { s ->
                    Pick(s.label, selected = site.value == s, modifier = Modifier.weight(1f), onClick = remember(s.ordinal) { ActionRunnable4(17, s, site) })
                }
            }
        }
        // Needs both the user as subject and showWakeOption, which TemperatureScreen sets only for
        // a user with a non-blank email who is not pregnant or postpartum.
        if (isMe.value && showWakeOption) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = wakeMorning.value, onCheckedChange = { wakeMorning.value = it })
                Text("Taken right after waking, before getting up (also counts toward my fertility signs)", color = AppColors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

@Composable
private fun unitLabel(celsius: MutableState<Boolean>) {
    Text(if (celsius.value) "\u00b0C" else "\u00b0F")
}

@Composable
private fun Pick(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Selected chips get a 0.18-alpha highlight fill and a 0.6-alpha border. Unselected ones use
    // the dark background and a faint neutral border. Every chip is at least 40 dp tall.
    Box(modifier = VectorPathUtils.clipRounded(modifier, 10f).background(if (selected) highlightColor.copy(0.18f) else AppColors.bgDark).border(1.dp, if (selected) highlightColor.copy(0.6f) else neutralOverlay(0.1f), RoundedCornerShape(10.dp)).clickable(onClick = onClick).heightIn(40.dp).padding(horizontal = 10.dp, vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(text, color = if (selected) TextPrimary else TextSecondary, fontSize = 13.sp)
    }
}

@Composable
fun TemperatureScreen(state: AppState, viewModel: AppViewModel, onBack: () -> Unit) {
    val context = LocalContext.current

    // The refresh task is rebuilt only when the context changes, and LaunchedEffect(Unit) runs it
    // once per entry into composition.
    val refresh = remember(context) { ContextRefreshTask(context) }

    LaunchedEffect(Unit, block = refresh)

    val entries = TemperatureLog.readings.collectAsState().value as List<TemperatureReading>

    val skinReadings = remember { mutableStateOf(emptyList<TemperatureReading>()) }

    val dailyTrend = remember { mutableStateOf(emptyList<Pair<String, Double>>()) }

    val showLogDialog = remember { mutableStateOf(false) }

    val user = state.user

    // Pregnant and postpartum users get advice computed with this flag set and never see the
    // wake-reading option.
    val sensitiveUser = user.stage == CycleGoal.PREGNANT || user.stage == CycleGoal.POSTPARTUM

    // Device readings and logged readings, without duplicates of the same time and person
    val allEntries = remember(skinReadings.value, entries) {
        // Device readings come first in the concatenation, and HashSet.add returns false for a
        // repeat. So a device reading wins over a logged one with the same time and person.
        val seen = HashSet<Pair<Long, String>>()
        (skinReadings.value + entries).filter { seen.add(Pair(it.timeMs, it.who)) }.sortedByDescending { it.timeMs }
    }

    Column(Modifier.fillMaxSize().background(AppColors.bgDark), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CareComponents.CareHeader("\ud83c\udf21\ufe0f TEMPERATURE", "Fever check", highlightColor, onBack)

        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding().padding(bottom = 40.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The newest reading gets the headline card and is judged only against strictly older
            // readings. With no readings, a fixed fever section is shown instead.
            allEntries.firstOrNull()?.let { currentEntry ->
                val advice = TemperatureLog.adviceFor(currentEntry, allEntries.filter { it.timeMs < currentEntry.timeMs }, sensitiveUser)

                CareComponents.CareCard(color = severityColor(advice.severity)) { readingRow(currentEntry, advice) }
            } ?: CareComponents.CareCard(content = TemperatureScreenSingletons.feverSection)

            Spacer(Modifier.height(12.dp))

            Button(onClick = remember { ClearQueryHandler(showLogDialog, 15) }, modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(52.dp), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentDark(), contentColor = AppColors.premiumTextDark), content = TemperatureScreenSingletons.logTemperatureTitle)

            Spacer(Modifier.height(16.dp))

            // The Health Connect import is offered only from API 28 up, and its callback object is
            // given both device state holders.
            if (Build.VERSION.SDK_INT >= 28) DeviceTemps(remember { ReportDialogContent(skinReadings, dailyTrend, 5) })

            // Last night's skin temperature against the middle value of up to 30 earlier nights
            val nightSkin = run {
                // Pairs are sorted descending by their string key, and the first pair is taken as
                // last night.
                val sortedDaily = dailyTrend.value.sortedByDescending { it.first }

                // At least eight nights are required, so the baseline always rests on seven or
                // more earlier nights.
                if (sortedDaily.size < 8) return@run null

                val latest = sortedDaily.first()

                val prior = sortedDaily.drop(1).take(30).map { (_, temp) -> temp }.sorted()

                // prior is sorted, so index size/2 is the median for an odd size and the upper
                // middle value for an even size. With 7 values it uses index 3, and with 30 values
                // index 15.
                val baseline = prior[prior.size / 2]

                val delta = latest.second - baseline

                // The difference is multiplied by 1.8 for display in °F, but the rise test uses
                // the unscaled value. For example, latest 34.6 against baseline 33.5 gives delta
                // 1.1, shown as +2.0 °F, and rising is true.
                NightSkinSummary(latest.first, delta * 1.8, prior.size, delta >= 1.0)
            }

            nightSkin?.let { summary ->
                Spacer(Modifier.height(12.dp))
                // A rising night tints the card with the highlight color; otherwise no color is
                // passed.
                CareComponents.CareCard(color = if (summary.rising) highlightColor else null) { nightSkinContent(summary) }
            }

            if (allEntries.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text("Recent readings", Modifier.padding(start = 20.dp, bottom = 8.dp), AppColors.textPrimary, 17.sp, fontWeight = FontWeight.Bold)
                CareComponents.CareCard { recentReadingsContent(allEntries, sensitiveUser, context) }
            }

            Spacer(Modifier.height(16.dp))

            Text("Getting an accurate reading", Modifier.padding(start = 20.dp, bottom = 8.dp), AppColors.textPrimary, 17.sp, fontWeight = FontWeight.Bold)
            CareComponents.CareCard(content = TemperatureScreenSingletons.thermometerTips)
            Text("Not medical advice. If you're worried, call your doctor, whatever the number says.", modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp), color = AppColors.textSubtle, fontSize = 11.sp)
        }
    }

    if (showLogDialog.value) {
        // The save handler is rebuilt whenever context, viewModel or state change. Both handlers
        // receive showLogDialog.
        LogTempDialog(!sensitiveUser && !user.email.isBlank(), remember { ClearQueryHandler(showLogDialog, 16) }, remember(context, viewModel, state) { LambdaDispatcher(context, viewModel, state, showLogDialog, 25) })
    }
}

@Composable
private fun ColumnScope.readingRow(entry: TemperatureReading, advice: Advice2) {
    Text(TemperatureLog.formatTemp(entry.temp), color = AppColors.textPrimary, fontSize = 34.sp, fontWeight = FontWeight.ExtraBold)
    // The stored marker "me" is shown as Me. Times use a fixed US-locale month, day and 12-hour
    // time pattern.
    Text("${entry.ageGroup.label} \u00b7 ${if (entry.who == "me") "Me" else entry.who} \u00b7 ${entry.site.label} \u00b7 ${SimpleDateFormat("MMM d, h:mm a", Locale.US).format(Date(entry.timeMs))}", color = AppColors.textMuted, fontSize = 12.sp)
    Spacer(Modifier.height(8.dp))
    Text(advice.title, color = severityColor(advice.severity), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    advice.lines.forEach { line ->
        Text(line, Modifier.padding(top = 4.dp), AppColors.textSecondary, 13.sp, lineHeight = 18.sp)
    }
}

@Composable
private fun ColumnScope.nightSkinContent(summary: NightSkinSummary) {
    CareComponents.CareTitle("\ud83c\udf19 Night skin temperature")

    // Zero counts as non-negative and shows +0.0. Negative values get a true minus sign in front
    // of the absolute value at one decimal.
    val prefix = if (summary.deltaF >= 0.0) "+" else "\u2212"
    Text("Last night: $prefix${"%.1f".format(Locale.US, abs(summary.deltaF))}\u00b0F compared with your usual (${summary.nights} nights).", Modifier.padding(top = 4.dp), AppColors.textPrimary, 14.sp)
    val body = if (summary.rising) "That's a big rise for you. It can come before a cold or flu. Take a real temperature, and rest if you can." else "Watches and rings measure skin, not body temperature, so this shows changes, not a fever."
    Text(body, Modifier.padding(top = 4.dp), AppColors.textSecondary, 12.sp, lineHeight = 17.sp)
}

@Composable
private fun ColumnScope.recentReadingsContent(allEntries: List<TemperatureReading>, sensitiveUser: Boolean, context: Context) {
    // The 12 newest readings are reversed, so the list runs from the oldest to the newest of those
    // twelve. Each advice still sees every older reading in allEntries, not only the twelve.
    allEntries.take(12).reversed().forEach { entry ->
        val advice = TemperatureLog.adviceFor(entry, allEntries.filter { it.timeMs < entry.timeMs }, sensitiveUser)
        val who = if (entry.who == "me") "Me" else entry.who
        val timeStr = SimpleDateFormat("MMM d, h:mm a", Locale.US).format(Date(entry.timeMs))
        // Device readings get a suffix and no delete control. Only readings with source "manual"
        // show the removable cross.
        val device = if (entry.source == "manual") "" else " \u00b7 from your device"
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(VectorPathUtils.clipRounded(Modifier.size(10.dp), 5f).background(severityColor(advice.severity)))
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("${TemperatureLog.formatTemp(entry.temp)} \u00b7 ${advice.title}", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text("$who \u00b7 ${entry.ageGroup.label} \u00b7 $timeStr$device", color = AppColors.textMuted, fontSize = 11.sp)
            }

            if (entry.source == "manual") Text("\u2715", VectorPathUtils.clipRounded(Modifier, 8f).clickable(onClick = remember(context, entry) { ActionRunnable4(19, context, entry) }).padding(8.dp), AppColors.textMuted, 14.sp)
        }
    }
}

suspend fun loadTemperatures(context: Context, onLoaded: (List<TemperatureReading>, List<Pair<String, Double>>) -> Unit, grantedState: MutableState<Set<String>?>) {
    // Granted permissions are stored first, so DeviceTemps can decide on its card even if the
    // reads below fail.
    grantedState.value = SkinTemperatureRepository.getGrantedPermissions(context)
    // A failing read becomes an empty list, and onLoaded is still called with whatever was read.
    val readings = try { SkinTemperatureRepository.readTemperatureReadings(context, 30) } catch (_: Throwable) { emptyList() }

    val dailyTrend = try { SkinTemperatureRepository.readDailyAverages(context, 45) } catch (_: Throwable) { emptyList() }

    onLoaded(readings, dailyTrend)
}

fun severityColor(severity: Int): Color {
    // The severity is mapped through ActionMapper.ordinal. Results 3, 4, 5 and 0 get their own
    // colors, and any other result gets the fallback.
    return when (ActionMapper.ordinal(severity)) {
        3 -> Color(4294286859L)
        4 -> highlightColor
        5 -> alertColor
        0 -> Color(4289170426L)
        else -> Color(4279286145L)
    }
}
