/*
 * Shows three reminder kinds as cards, each with an on/off switch and, when on, controls for
 * timing. The settings live in a map held in Compose state and filled once by loadReminders. Every
 * edit goes through saveReminder, which updates that map at once and then persists in a coroutine.
 * On Android 13 and later, turning a reminder on without notification permission first records the
 * kind in pendingItem and asks for permission. The result callback then either finishes turning it
 * on or shows a notice about notifications being off.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MyRemindersScreen(onBack: () -> Unit, onNavigate: (Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The state holder is kept as an object, not only used through the delegate below, because
    // saveReminder takes the MutableState itself and writes into it.
    val remindersState = remember { mutableStateOf<Map<ReminderKind, ReminderSetting>>(emptyMap()) }
    var reminders by remindersState
    // This runs once, on first composition. Until loadReminders returns, the map is empty, so
    // every card falls back to its default, switched-off setting.
    LaunchedEffect(Unit) { reminders = loadReminders(context) }

    // This remembers which kind asked for permission across the launcher round trip. The callback
    // reads it and clears it, so a later result cannot act on a stale kind.
    var pendingItem by remember { mutableStateOf<ReminderKind?>(null) }
    var showFailure by remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val item = pendingItem
        pendingItem = null
        // Both a denial and a result with no pending kind set showFailure. No path on this screen
        // sets it back to false.
        if (granted && item != null) {
            // They allowed notifications — retry turning this item on.
            val s = reminders[item] ?: ReminderSetting(false, item.defaultEveryHours, item.defaultStartHour, item.defaultEndHour)
            saveReminder(scope, remindersState, context, item, s.copy(on = true))
        } else {
            showFailure = true
        }
    }

    // Each Triple holds a kind, a title and a body. The list order sets the card order on screen.
    val achievements = listOf(
        Triple(ReminderKind.WATER, "\uD83D\uDCA7 Drink water", "A glass of water every few hours. Tap \"I drank one\" on the reminder to count it."),
        Triple(ReminderKind.MOVE,  "\uD83D\uDEB6 Stand up and move", "A short walk or stretch when you've been sitting."),
        Triple(ReminderKind.BED,   "\uD83C\uDF19 Wind down for bed", "One reminder each night to put the phone away and rest."),
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header -- back + title + intro
        Text(
            text = "\u2190 Back",
            color = textMuted,
            fontSize = 13.sp,
            modifier = Modifier.clickable(onClick = onBack)
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = "My reminders",
            color = textPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = "Gentle nudges for the things that matter most. Each one is off until you turn it on.",
            color = textMuted,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
        if (showFailure) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Notifications are off for AlvaLio. Turn them on in your phone's Settings \u2192 Apps \u2192 AlvaLio \u2192 Notifications.",
                color = goldText,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }
        Spacer(Modifier.height(14.dp))

        achievements.forEach { (kind, title, body) ->
            val setting = reminders[kind] ?: ReminderSetting(false, kind.defaultEveryHours, kind.defaultStartHour, kind.defaultEndHour)
            GlassCard {
                // Row: title + toggle
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(body, color = textMuted, fontSize = 12.sp, lineHeight = 17.sp)
                    }
                    // The switch shows the map's value. saveReminder writes the map synchronously,
                    // so the switch flips on the next recomposition without waiting for
                    // persistence.
                    Switch(
                        checked = setting.on,
                        onCheckedChange = { checked ->
                            if (checked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val granted = ContextCompat.checkSelfPermission(
                                    context, Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                                if (!granted) {
                                    pendingItem = kind
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    // Returning here skips the save, so the switch stays off until
                                    // the permission callback saves the setting with on = true.
                                    return@Switch
                                }
                            }
                            saveReminder(scope, remindersState, context, kind, setting.copy(on = checked))
                        }
                    )
                }

                // Expanded tuning controls -- only when on
                if (setting.on) {
                    Spacer(Modifier.height(10.dp))
                    // Kinds with an interval get frequency pills and a From/Until window. The
                    // others get a single "At" hour.
                    if (kind.hasInterval) {
                        Text("How often", color = textMuted, fontSize = 12.sp)
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            (1..3).forEach { hrs ->
                                val label = if (hrs == 1) "Every hour" else "Every $hrs hours"
                                // A pill is selected only when everyHours matches it exactly. A
                                // stored value outside 1..3 leaves all three pills unselected.
                                ReminderPill(
                                    label = label,
                                    selected = setting.everyHours == hrs,
                                    modifier = Modifier.weight(1f)
                                ) {
                                    // Each control copies the setting captured in this composition
                                    // and changes one field. After the map update recomposes the
                                    // screen, the next tap works from the new value.
                                    saveReminder(scope, remindersState, context, kind, setting.copy(everyHours = hrs))
                                }
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        ReminderHourStepper("From", setting.startHour) { h ->
                            saveReminder(scope, remindersState, context, kind, setting.copy(startHour = h))
                        }
                        ReminderHourStepper("Until", setting.endHour) { h ->
                            saveReminder(scope, remindersState, context, kind, setting.copy(endHour = h))
                        }
                    } else {
                        // The single hour is stored in startHour, and endHour is left unchanged.
                        ReminderHourStepper("At", setting.startHour) { h ->
                            saveReminder(scope, remindersState, context, kind, setting.copy(startHour = h))
                        }
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
        }

        // Scripture check-in row -- links out to settings.
        GlassCard(modifier = Modifier.clickable { onNavigate(5) }) {
            Text("\uD83D\uDCD6 Scripture every morning", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text("The free daily Scripture notification. Tweak its hour in Settings.", color = textMuted, fontSize = 12.sp, lineHeight = 17.sp)
        }
    }
}

/**
 * Draws one choice in the frequency row. It clips before drawing the background so the fill
 * follows the rounded shape, and the border uses the same shape. A selected pill gets a
 * transparent border, while an unselected one gets pillBorder at 30% alpha.
 */
@Composable
private fun ReminderPill(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (selected) pillSelectedBackground else pillBackground)
            .border(1.dp, if (selected) Color.Transparent else pillBorder.copy(alpha = 0.3f), shape)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) pillSelectedText else textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Shows a labelled hour with minus and plus controls. Both controls clamp to 0..23 instead of
 * wrapping, so minus at 0 and plus at 23 still call onChange with the same hour.
 */
@Composable
private fun ReminderHourStepper(label: String, hour: Int, onChange: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = textMuted, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Text(
            "\u2212",
            color = textPrimary,
            fontSize = 20.sp,
            modifier = Modifier
                .clickable { onChange((hour - 1).coerceIn(0, 23)) }
                .padding(horizontal = 14.dp)
        )
        // This converts the hour to 12-hour form: 0 shows as 12 AM, 9 as 9 AM, 12 as 12 PM and 15
        // as 3 PM.
        Text(
            text = when { hour == 0 -> "12 AM"; hour < 12 -> "$hour AM"; hour == 12 -> "12 PM"; else -> "${hour - 12} PM" },
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.width(64.dp)
        )
        Text(
            "+",
            color = textPrimary,
            fontSize = 20.sp,
            modifier = Modifier
                .clickable { onChange((hour + 1).coerceIn(0, 23)) }
                .padding(horizontal = 14.dp)
        )
    }
}

/**
 * Updates the screen's state first, then hands the same values to the three-argument saveReminder
 * in a coroutine. This keeps the UI from waiting on persistence. The work runs in the screen's
 * rememberCoroutineScope, which is cancelled when the screen leaves composition.
 */
fun saveReminder(
    scope: CoroutineScope,
    state: MutableState<Map<ReminderKind, ReminderSetting>>,
    context: Context,
    kind: ReminderKind,
    setting: ReminderSetting,
) {
    // Adding a pair builds a new map with this kind's entry replaced. Assigning that new map
    // changes state.value, which triggers recomposition.
    state.value = state.value + (kind to setting)
    scope.launch { saveReminder(context, kind, setting) }
}
