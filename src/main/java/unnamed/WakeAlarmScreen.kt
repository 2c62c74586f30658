/*
 * shows the wake-up alarm as a card that opens it and as a full screen that edits it. Both
 * composables read the alarm settings from the "alvalio_prefs" data store as a flow and draw
 * nothing until the first value arrives. The time, switch, mode and snooze controls each save a
 * changed copy of those settings through scheduleAlarm or enableAlarm, and the screen redraws only
 * when the store emits the saved copy. The screen also keeps three system permission checks in
 * remembered states, refreshes them on every resume and lists the missing ones while the alarm is
 * on. enableAlarm raises a dialog asking for exact timing when the alarm is turned on without it.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

const val flags = 0

// the amber accent of the alarm screens
private val accentColor = Color(0xFFF59E0B)

// the card that opens the wake-up alarm screen
@Composable
fun WakeAlarmCard(faithMode: Boolean, onOpen: () -> Unit, modifier: Modifier = Modifier) {
    // the data store flow is mapped through AlarmSettingsStore.readSettings inside remember with
    // no keys, so it is built once while the card stays in composition and is not rebuilt on each
    // recomposition.
    val context = LocalContext.current
    val settings = remember {
        context.dataStore("alvalio_prefs").data
            .map { prefs -> AlarmSettingsStore.readSettings(prefs) }
    }.collectAsState(initial = null).value ?: return
    // the whole card is one click target that calls onOpen, and onClickLabel gives screen readers
    // the action name.
    GlassCard(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clickable(
                onClickLabel = "Open wake-up alarm",
                onClick = onOpen
            ),
        glow = accentDark()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("⏰", fontSize = 26.sp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // an enabled alarm shows its own label, mode and time, while a disabled one shows
                // an invitation whose wording depends on faithMode.
                if (settings.enabled) {
                    Text(
                        "Wake-up alarm · ${settings.label()}",
                        color = textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        "${settings.mode.detail} ${settings.mode.label} · ${settings.timeText()}",
                        color = textMuted,
                        fontSize = 12.sp
                    )
                } else {
                    Text(
                        if (faithMode) "Wake up to prayer" else "Wake up with purpose",
                        color = textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        if (faithMode)
                            "Your narrator prays, reads a verse or motivates you awake"
                        else
                            "Your narrator motivates you awake, or eases you in",
                        color = textMuted,
                        fontSize = 12.sp
                    )
                }
            }
            Text(
                "→",
                color = harmonyAccent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WakeAlarmScreen(appState: AppState, onBack: () -> Unit) {
    // the system back gesture runs the same onBack as the "← Back" text at the top of the screen.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // accessible picks the prayer or the motivation wording and also filters which wake modes are
    // offered further down.
    val accessible = appState.user.contentMode.isEnabled()
    val settings = remember {
        // this flow is built the same way as the card's, and the early return below means none of
        // the permission states, dialogs or effects exist until the settings have loaded.
        context.dataStore("alvalio_prefs").data
            .map { prefs -> AlarmSettingsStore.readSettings(prefs) }
    }.collectAsState(initial = null).value ?: return

    // permission states, refreshed when the screen resumes
    val canExact = remember {
        mutableStateOf(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true
            else context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
        )
    }
    // the full-screen intent check exists only from API 34, so older versions count as allowed,
    // and a missing NotificationManager counts as not allowed.
    val canFullScreen = remember {
        mutableStateOf(
            if (Build.VERSION.SDK_INT < 34) true
            else context.getSystemService(NotificationManager::class.java)?.canUseFullScreenIntent() ?: false
        )
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that it counts as
    // granted without asking.
    val granted = remember {
        mutableStateOf(
            Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // re-check the permissions when the user comes back from the system settings
    DisposableEffect(lifecycle) {
        // the three checks are repeated on ON_RESUME because the user grants exact alarms and
        // full-screen intents in system settings, outside this screen, and the remembered values
        // would otherwise keep their first result.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                canExact.value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true
                else context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
                canFullScreen.value = if (Build.VERSION.SDK_INT < 34) true
                else context.getSystemService(NotificationManager::class.java)?.canUseFullScreenIntent() ?: false
                granted.value = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        lifecycle.addObserver(observer)
        // keying the effect on lifecycle removes the observer when the screen leaves composition
        // and registers a new one if the lifecycle owner changes.
        onDispose { lifecycle.removeObserver(observer) }
    }
    // when the notification permission was last requested
    val requestedAt = remember { longArrayOf(0L) }
    // the permission result goes straight into granted, so a grant removes the notification row
    // from the setup list on the next recomposition.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        granted.value = isGranted
    }

    // the narrator's recordings and the progress of saving them for offline use
    val voiceId = selectedVoiceId(appState)
    // keyed on voiceId, so choosing another voice re-reads whether that voice's "wake" recordings
    // are already saved.
    val downloaded = remember(voiceId) {
        mutableStateOf(WakeVoices.isDownloaded(context, voiceId, "wake"))
    }
    // accent holds the saving progress as a fraction; null means no saving is running, and the
    // status line below switches to its percentage text only while it is set.
    val accent = remember { mutableStateOf<Float?>(null) }
    // LaunchedEffect cancels the running loadWakeClip and starts it again whenever the voice
    // changes or the alarm is switched on or off, handing it the downloaded and accent states.
    LaunchedEffect(voiceId, settings.enabled) {
        loadWakeClip(settings, context, voiceId, downloaded, accent)
    }
    // ringing controls the exact alarm dialog below and is set to true only by enableAlarm.
    val ringing = remember { mutableStateOf(false) }

    // asks for exact alarm timing when the alarm is on without it
    if (ringing.value) {
        // every way out of the dialog clears ringing; "Open settings" opens this package's exact
        // alarm page, and coming back triggers ON_RESUME, which refreshes canExact.
        AlertDialog(
            onDismissRequest = { ringing.value = false },
            confirmButton = {
                TextButton(onClick = {
                    ringing.value = false
                    context.startActivity(
                        Intent(
                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:${context.packageName}")
                        )
                    )
                }) {
                    Text("Open settings")
                }
            },
            dismissButton = {
                TextButton(onClick = { ringing.value = false }) {
                    Text("Not now")
                }
            },
            title = { Text("Allow exact alarms") },
            text = { Text("Without this, Android can ring the alarm 10 or more minutes late.") }
        )
    }
    val picker = remember { mutableStateOf(false) }

    // the time pick to choose when the alarm should ring
    if (picker.value) {
        // the picker state is created only while the dialog is shown, so each opening starts from
        // the saved hour and minute rather than from the last unsaved pick; is24Hour = false shows
        // a 12-hour dial.
        val pickerState = rememberTimePickerState(
            initialHour = settings.hour,
            initialMinute = settings.minute,
            is24Hour = false
        )
        // confirming goes through enableAlarm with enabled = true, so setting a time also turns
        // the alarm on and can raise the exact alarm dialog.
        AlertDialog(
            onDismissRequest = {
                picker.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    picker.value = false
                    enableAlarm(
                        context,
                        scope,
                        ringing,
                        settings.copy(enabled = true, hour = pickerState.hour, minute = pickerState.minute)
                    )
                }) {
                    Text("Set")
                }
            },
            dismissButton = {
                TextButton(onClick = { picker.value = false }) {
                    Text("Cancel")
                }
            },
            text = { TimePicker(state = pickerState) }
        )
    }

    // the layout of the wake-up alarm screen
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp)
        ) {
            Text(
                text = "← Back",
                modifier = Modifier.clickable(onClick = onBack),
                color = textMuted,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(10.dp))
            GlassCard(
                modifier = Modifier.fillMaxWidth(),
                glow = accentDark(),
                glowPadding = true
            ) {
                Text(
                    text = "⏰ WAKE-UP ALARM",
                    color = harmonyAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.4.sp
                )
                Spacer(Modifier.height(4.dp))
                // the semantics heading marks this title for screen reader heading navigation.
                Text(
                    text = if (accessible) "Wake up to prayer" else "Wake up with purpose",
                    modifier = Modifier.semantics {
                        heading()
                    },
                    color = textPrimary,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Light
                )
                HarmonyItalicAccent(
                    "begin your morning anchored",
                    fontSize = 18,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "Your narrator wakes you with " +
                        (if (accessible) {
                            "a prayer, a verse or a word of motivation"
                        } else {
                            "a word of motivation or a calm start"
                        }) +
                        ", then the alarm rings until you're up.",
                    color = textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 19.sp
                )
            }
        }

        // the ring time, the on/off switch and the day circles
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // the time the alarm rings, tap it to change the time
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClickLabel = "Change time") { picker.value = true }
                ) {
                    // the big time is dimmed when the alarm is off, but it stays clickable so
                    // tapping it opens the picker and switches the alarm on.
                    val enabled = settings.enabled
                    Text(
                        text = settings.label(),
                        color = if (enabled) textPrimary else textSecondary,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Light
                    )
                    Text(
                        text = if (enabled) "${settings.timeText()} · tap to change"
                        else "Off · tap the time to set it",
                        color = textMuted,
                        fontSize = 13.sp
                    )
                }
                // the switch shows settings.enabled, so it moves only after the store emits the
                // saved value; turning it on goes through enableAlarm, which may ask for exact
                // timing, while turning it off only saves.
                Switch(
                    checked = settings.enabled,
                    onCheckedChange = { checked ->
                        enableAlarm(context, scope, ringing, settings.copy(enabled = checked))
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = accentColor
                    )
                )
            }
            Spacer(Modifier.height(14.dp))
            // the days circles
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // each day is numbered from Sunday = 1 to Saturday = 7 with a one-letter label and
                // a full name for screen readers; Tuesday and Thursday share "T" and Sunday and
                // Saturday share "S".
                val days = listOf(
                    Triple(1, "S", "Sunday"), Triple(2, "M", "Monday"),
                    Triple(3, "T", "Tuesday"), Triple(4, "W", "Wednesday"),
                    Triple(5, "T", "Thursday"), Triple(6, "F", "Friday"),
                    Triple(7, "S", "Saturday")
                )
                for ((day, letter, dayName) in days) {
                    // an empty set means every day
                    val on = day in settings.days || settings.days.isEmpty()
                    // a lit circle uses the accent at 0.85 alpha with black text, and an unlit one
                    // uses white at 0.06 alpha; with an empty day set all seven circles are lit.
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .clip(CircleShape)
                            .background(
                                (if (on) accentColor else Color.White).copy(alpha = if (on) 0.85f else 0.06f)
                            )
                            .semantics {
                                selected = on
                            }
                            .clickable(
                                onClickLabel = dayName,
                                role = Role.Checkbox
                            ) {
                                // a tap hands the current settings and this day number to
                                // SettingsUpdater2 and invokes it at once; the circle changes only
                                // when the stored settings change, because on is derived from
                                // settings.days.
                                SettingsUpdater2(settings, day, scope, context, 1).invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = letter,
                            color = if (on) Color.Black else textSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        // permissions the alarm still needs
        val steps = buildList<Triple<String, String, () -> Unit>> {
            if (!granted.value) {
                add(Triple("Allow notifications", "Needed to show the alarm.", {
                    requestedAt[0] = System.currentTimeMillis()
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }))
            }
            if (!canExact.value) {
                add(Triple("Allow exact alarms", "Without this, Android can ring the alarm 10 or more minutes late.", {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:${context.packageName}")
                        )
                    )
                }))
            }
            if (!canFullScreen.value) {
                add(Triple("Show over the lock screen", "Lets the alarm fill the screen when your phone is locked.", {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                            Uri.parse("package:${context.packageName}")
                        )
                    )
                }))
            }
        }
        // the card appears only when the alarm is on and at least one permission is missing, for
        // example one row on Android 14 when notifications are granted but exact alarms are not.
        if (settings.enabled && steps.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp), Color(0xFF3B1D0A)) {
                Text(
                    "Finish setting up",
                    color = accentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                for ((title, description, onClick) in steps) {
                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(title, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                            Text(description, color = textMuted, fontSize = 12.sp)
                        }
                        Text("Open →", color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }

        // what the wake-up alarm speaks
        SectionHeader("What wakes you")
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // when accessible is true, modes flagged gentle are hidden; otherwise modes flagged
            // readAloud are hidden, and a mode with both flags false is offered either way.
            for (mode in WakeMode.values().filter { if (accessible) !it.gentle else !it.readAloud }) {
                val isSelected = settings.mode == mode
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (isSelected) accentColor.copy(alpha = 0.14f) else bgCard)
                        .border(
                            1.dp,
                            if (isSelected) accentColor else Color.White.copy(alpha = 0.08f),
                            RoundedCornerShape(14.dp)
                        )
                        .semantics { selected = isSelected }
                        .clickable(role = Role.RadioButton) {
                            // choosing a mode saves through scheduleAlarm directly, so it never
                            // raises the exact alarm dialog and leaves enabled as it is.
                            scheduleAlarm(settings.copy(mode = mode), context, scope)
                        }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(mode.detail, fontSize = 22.sp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            mode.label,
                            color = textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(mode.description, color = textMuted, fontSize = 12.sp)
                    }
                    if (isSelected) {
                        Text("✓", color = accentColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // a voiceId with no match in WakeVoices.voices falls back to the name "Grace" for the
        // status text.
        val voiceName = WakeVoices.voices.firstOrNull { it.id == voiceId }?.name ?: "Grace"
        // the checks run in priority order: saving progress first, then saved recordings, then the
        // failure note, which shows only while the alarm is on. For example, an accent of 0.42
        // gives "…42%", and toInt truncates, so 0.999 shows 99%.
        val status = if (accent.value != null) {
            "Saving $voiceName's recordings for offline use… ${((accent.value ?: 0f) * 100).toInt()}%"
        } else if (downloaded.value) {
            "Read by $voiceName · saved on your phone, works offline."
        } else if (settings.enabled) {
            "Couldn't download $voiceName's recordings yet. Connect to the internet once so they can be saved; until then the alarm tone rings."
        } else {
            "Read by $voiceName."
        }
        Text(
            status,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = textMuted,
            fontSize = 12.sp,
            lineHeight = 17.sp
        )

        // whether the alarm keeps ringing or only repeats the message, and the snooze length
        SectionHeader("After the narrator")
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        "Ring until I'm up",
                        color = textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        if (settings.ringUntilUp) {
                            "The alarm tone rises gently after the message."
                        } else {
                            "Voice only: the message repeats twice more, a minute apart."
                        },
                        color = textMuted,
                        fontSize = 12.sp
                    )
                }
                // the toggle saves through scheduleAlarm and leaves enabled as it is; the
                // description above switches between tone and voice only as soon as the stored
                // value changes.
                Switch(
                    checked = settings.ringUntilUp,
                    onCheckedChange = { toggled ->
                        scheduleAlarm(settings.copy(ringUntilUp = toggled), context, scope)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = accentColor
                    )
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                "Snooze",
                color = textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // only 5, 9 and 15 minutes are offered, so a stored snoozeMinutes outside these
                // leaves no chip selected until one is tapped.
                val minutes = listOf(5, 9, 15)
                for (minuteOption in minutes) {
                    val isSelected = settings.snoozeMinutes == minuteOption
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(
                                (if (isSelected) accentColor else Color.White)
                                    .copy(alpha = if (isSelected) 0.85f else 0.06f)
                            )
                            .semantics { selected = isSelected }
                            .clickable(role = Role.RadioButton) {
                                scheduleAlarm(settings.copy(snoozeMinutes = minuteOption), context, scope)
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "$minuteOption min",
                            color = if (isSelected) Color.Black else textSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // the test button calls AlarmScheduler.testNow, which works whether or not the alarm is
        // switched on.
        OutlinedButton(
            onClick = { AlarmScheduler.testNow(context) },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(25.dp)
        ) {
            Text("Test the alarm")
        }
        Text(
            "Plays the full alarm, so you can hear the narrator and check the volume. Alarms use your phone's alarm volume.",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = textMuted,
            fontSize = 12.sp,
            lineHeight = 17.sp
        )
    }
}

// saves the settings in the background
internal fun scheduleAlarm(settings: AlarmSettings, context: Context, scope: CoroutineScope) {
    // the save runs in the screen's coroutine scope from rememberCoroutineScope, which is
    // cancelled when the screen leaves composition, so a save still running at that point is
    // cancelled too; the caller does not wait for it.
    scope.launch {
        AlarmSettingsStore.saveSettings(context, settings)
    }
}

// saves the settings and, when the alarm is on without exact timing, asks for it
internal fun enableAlarm(
    context: Context,
    scope: CoroutineScope,
    ringingState: MutableState<Boolean>,
    settings: AlarmSettings
) {
    // the save runs in the background, so the exact alarm check below runs right away and does not
    // wait for the save to finish.
    scheduleAlarm(settings, context, scope)
    // turning the alarm off only saves; the exact alarm dialog can appear only when the new
    // settings are enabled.
    if (settings.enabled) {
        // this repeats the screen's exact alarm check with a fresh system query instead of reading
        // canExact, so it is current even if the screen has not resumed since the permission
        // changed.
        val canExact = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true
        else context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
        if (!canExact) {
            ringingState.value = true
        }
    }
}
