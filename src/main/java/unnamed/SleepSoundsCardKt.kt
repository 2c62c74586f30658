/*
 * Renders a Compose card that lets the user start and stop overnight sound counting, choose which
 * sounds are counted, and review the latest night. Live recorder state, settings and the list of
 * nights come from state flows on SleepSoundsCardStore. When a flow still holds null, the card
 * falls back to a load that runs once through remember. User actions write back through that store
 * or SleepSoundRecorder, and the card redraws from the flows. While listening it shows a running
 * tally; otherwise it shows setup toggles, a morning report with a loudness line and playable
 * clips, notes comparing the night with earlier nights, and two-tap deletes.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import kotlinx.coroutines.delay
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val defaultFlags = 0

// Accent colour for the card, pills and links.
private val accentColor = Color(0xFF818CF8)

/**
 * Draws one night's hourly loudness as a polyline scaled between that night's quietest and loudest
 * hour, with a dot on each hour listed in eventHours. eventHours values are compared with list
 * positions, so they are read as indexes into loudnessByHour. Example: levels [10, 30, 20] give
 * min 10 and range 20. The loudest hour lands at 5% from the top and the quietest at 5% from the
 * bottom, so the stroke never touches the edges.
 */
@Composable
private fun LoudnessLine(night: DailyRecord) {
    val levels = night.loudnessByHour
    val marked = night.eventHours.toSet()
    Canvas(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(NeutralOverlay(0.04f))
            .semantics {
                contentDescription = "Loudness through the night, ${night.loudnessByHour.size} hours"
            }) {
        val n = levels.size
        // With fewer than two points there is no segment to draw, and dx below would divide by
        // zero.
        if (n < 2) return@Canvas
        val values = levels.map { it.toFloat() }
        // A maximum of zero or below is replaced by 1, so the range used below is never computed
        // from a non-positive peak.
        val maxV = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
        val minV = values.minOrNull() ?: 0f
        val path = Path()
        val dx = size.width / (n - 1)
        for (i in 0 until n) {
            val x = i * dx
            // The range is floored at 1, so a flat night (all values equal) gives norm 0 for every
            // hour and a straight line near the bottom instead of a division by zero.
            val norm = (values[i] - minV) / (maxV - minV).coerceAtLeast(1f)
            // The y axis points down, so norm 1 maps to 0.05 × height and norm 0 maps to 0.95 ×
            // height.
            val y = size.height - norm * size.height * 0.9f - size.height * 0.05f
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            // Mark the hours that had counted sounds.
            if (i in marked) drawCircle(accentColor, radius = 4f, center = Offset(x, y))
        }
        drawPath(path, accentColor, style = Stroke(width = 3f))
    }
}

/**
 * Rounded accent-coloured button used for the start and stop actions; the whole padded box is the
 * tap target.
 */
@Composable
private fun Pill(text: String, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(accentColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 10.dp)
    ) {
        Text(text, color = Color(0xFF1E1B4B), fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The expanded flag switches between showing the comparison notes inline and showing a link that
 * calls onCompare. The link only appears once there are at least two nights.
 */
@Composable
fun SleepSoundsCard(expanded: Boolean, onCompare: () -> Unit) {
    val context = LocalContext.current
    val listening by SleepSoundsCardStore.recorderConfig.collectAsState()
    // The flow value wins whenever it is non-null. The remembered synchronous load is used only
    // until the store has published a list.
    val nights = SleepSoundsCardStore.nights.collectAsState().value
        ?: remember { SleepSoundsCardStore.getNights(context) }

    // Message shown after the microphone permission was refused, and when it was set.
    var permissionMessage by remember { mutableStateOf<String?>(null) }
    // Set to the current time each time a refusal is shown. The effect below is keyed on it, so
    // every new refusal restarts the timer.
    var messageShownAt by remember { mutableStateOf(0L) }
    val permission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // The user just granted access in the system dialog, so recording starts without a
            // second tap.
            SleepSoundRecorder.start(context)
        } else {
            permissionMessage = "Microphone access is off, so sleep sounds can't be counted."
            messageShownAt = System.currentTimeMillis()
        }
    }
    // Clears the refusal message 300,000 ms (five minutes) after it appeared. Resetting the key to
    // 0 from the start button cancels a pending clear, and the guard skips the initial 0.
    LaunchedEffect(messageShownAt) {
        if (messageShownAt > 0L) {
            delay(300_000L)
            permissionMessage = null
        }
    }
    val settings = SleepSoundsCardStore.settings.collectAsState().value
        ?: remember { SleepSoundsCardStore.getSettings(context) }
    // Read straight from the "sleep_sounds" preferences, defaulting to true when never set. Only
    // this card's local state mirrors it, so the toggle below updates both the state and the
    // stored value.
    var saveClips by remember {
        mutableStateOf(
            context.getSharedPreferences("sleep_sounds", Context.MODE_PRIVATE)
                .getBoolean("save_clips", true)
        )
    }
    // Locale.US keeps the 12-hour "h:mm a" and weekday formats the same on every device language.
    // Remember keeps the same formatter instances across recompositions.
    val timeFmt = remember { SimpleDateFormat("h:mm a", Locale.US) }
    val dateFmt = remember { SimpleDateFormat("EEE MMM d", Locale.US) }

    // Playback of saved clips; released when the card leaves the screen.
    var player by remember { mutableStateOf<MediaPlayer?>(null) }
    var playingPath by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the release runs only when the card leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose {
            player?.release()
            player = null
        }
    }

    GlassCard(
        Modifier
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .fillMaxWidth(),
        accentColor.copy(alpha = 0.10f),
    ) {
        Text("\uD83C\uDF99\uFE0F Sleep sounds", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))

        // While a session is active only the live tally and the stop button appear; settings
        // cannot be changed mid-night.
        if (listening.active) {
            // The tally uses the settings captured when the session started, not the current
            // toggles, so it matches what the recorder is actually counting.
            Text(
                "Listening since ${timeFmt.format(Date(listening.startedAt))}. " +
                    formatMix(
                        listening.settings.coughs, listening.coughs,
                        listening.settings.snoring, listening.snoreMinutes, listening.snoreEvents,
                        listening.otherEvents, false,
                    ) +
                    if (saveClips && listening.clipsSaved > 0) " · ${listening.clipsSaved} saved" else "",
                color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp,
            )
            Spacer(Modifier.height(10.dp))
            Pill(
                text = "I'm awake, stop listening",
                onClick = { SleepSoundRecorder.stop(context) },
            )
        } else {
            // The privacy wording follows saveClips, so the promise shown matches the current
            // recording choice.
            Text(
                "Put your phone on the nightstand, plugged in, and Pacewell counts the " +
                    "sounds you choose through the night. " +
                    if (saveClips) "A few seconds of each cough or snore are saved on your " +
                        "phone so you can play them back — they never leave your phone."
                    else "Nothing is recorded: sound is turned into counts on your phone and " +
                        "never saved or sent.",
                color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp,
            )
            Spacer(Modifier.height(8.dp))

            // One toggle per counted sound.
            TrackRow(
                label = "Count coughing",
                checked = settings.coughs,
                onCheckedChange = { on -> SleepSoundsCardStore.setSettings(context, settings.copy(coughs = on)) },
            )
            TrackRow(
                label = "Count snoring",
                checked = settings.snoring,
                onCheckedChange = { on -> SleepSoundsCardStore.setSettings(context, settings.copy(snoring = on)) },
            )
            TrackRow(
                label = "Save recordings I can play back",
                checked = saveClips,
                onCheckedChange = { on ->
                    saveClips = on
                    context.getSharedPreferences("sleep_sounds", Context.MODE_PRIVATE)
                        .edit { putBoolean("save_clips", on) }
                },
            )
            Text(
                "Wheezing — being calibrated against real recordings, not counted yet.",
                color = textMuted, fontSize = 12.sp, lineHeight = 16.sp,
                modifier = Modifier.padding(top = 2.dp),
            )
            // With both counts off the recorder is still started by the same button; only the
            // loudness and quiet-time parts of the report remain.
            if (!settings.coughs && !settings.snoring) {
                Text(
                    "With both off, Pacewell only notes how loud the night was and when it went quiet.",
                    color = textMuted, fontSize = 12.sp, lineHeight = 16.sp,
                )
            }

            // An unsupported-device reason takes precedence over the permission message, since
            // granting access would not help then.
            val statusMsg = listening.unsupportedReason ?: permissionMessage
            if (statusMsg != null) {
                Text(
                    statusMsg,
                    color = Color(0xFFFBBF24), fontSize = 12.sp, lineHeight = 16.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            // The settings link is offered only for a refusal. It opens this app's system details
            // page, where microphone access can be turned back on.
            if (permissionMessage != null && listening.unsupportedReason == null) {
                Text(
                    "Open settings",
                    color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            context.startActivity(
                                android.content.Intent(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    android.net.Uri.fromParts("package", context.packageName, null),
                                )
                            )
                        }
                        .padding(vertical = 6.dp),
                )
            }
            Spacer(Modifier.height(10.dp))
            // Clears any earlier refusal before asking again, then starts directly if access is
            // already granted, or opens the system permission prompt.
            Pill(
                text = "Start listening tonight",
                onClick = {
                    permissionMessage = null
                    messageShownAt = 0L
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        SleepSoundRecorder.start(context)
                    } else {
                        permission.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
            )
        }

        // Morning report for the most recent night.
        val last = nights.lastOrNull()
        // The report is hidden during a session so it never mixes with the live tally.
        if (last != null && !listening.active) {
            Spacer(Modifier.height(14.dp))
            val day = dateFmt.format(Date(last.start))
            val from = timeFmt.format(Date(last.start))
            val to = timeFmt.format(Date(last.end))
            val duration = formatDuration(last.durationMs)
            Text(
                "$day · $from to $to ($duration)",
                color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
            )
            // Passing true words snoring as "about N min", which suits a finished night's
            // estimate.
            val mix = formatMix(
                last.trackedCoughs, last.coughs, last.trackedSnoring, last.snoreMinutes, last.snoreEvents,
                last.otherEvents, true,
            )
            // Appended on its own line only when the night recorded a quiet-from time.
            val quiet = last.quietAtMin?.let { "\nQuiet and settled from about ${timeFmt.format(Date(it))}" } ?: ""
            Text(
                mix + quiet,
                color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp,
            )
            if (last.loudnessByHour.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                LoudnessLine(last)
            }

            // Only clips whose files still exist, oldest first.
            val clips = remember(last.clips) {
                last.clips.filter { File(it.path).exists() }.sortedBy { it.at }
            }
            if (clips.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    "\uD83C\uDFA7 Recordings · ${clips.size} (on this phone only)",
                    color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "Tap to hear exactly what was counted.",
                    color = textMuted, fontSize = 11.sp, lineHeight = 15.sp,
                )
                Spacer(Modifier.height(4.dp))
                // Every clip kind not matched below, including new kinds, is labelled "Sound".
                clips.forEach { clip ->
                    val label = when (clip.kind) {
                        EventKind.COUGH -> "Cough"
                        EventKind.SNORE -> "Snore"
                        EventKind.WHEEZE -> "Wheeze"
                        else -> "Sound"
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(34.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(accentColor.copy(alpha = 0.22f))
                                .clickable {
                                    // Tapping the clip that is playing stops it; tapping any other
                                    // clip replaces the current playback.
                                    if (playingPath == clip.path) {
                                        player?.release()
                                        player = null
                                        playingPath = null
                                    } else {
                                        // Any failure (missing file, unreadable data, prepare
                                        // error) releases the half-built player and resets the
                                        // row, so no tap can leave a broken player active.
                                        runCatching {
                                            player?.release()
                                            // The new player is assigned before setup, so the
                                            // failure handler below can release it too.
                                            MediaPlayer().also { player = it }.apply {
                                                setDataSource(clip.path)
                                                // Play out the speaker, not the ear piece.
                                                setAudioAttributes(
                                                    android.media.AudioAttributes.Builder()
                                                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                                                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                                                        .build()
                                                )
                                                // Completion only resets the button to play; the
                                                // finished player stays held until the next tap, a
                                                // delete, or disposal.
                                                setOnCompletionListener { playingPath = null }
                                                // prepare is synchronous, so a local clip is ready
                                                // before start is called on the same tap.
                                                prepare()
                                                start()
                                            }
                                            playingPath = clip.path
                                        }.onFailure {
                                            player?.release()
                                            player = null
                                            playingPath = null
                                        }
                                    }
                                },
                        ) {
                            Text(
                                if (playingPath == clip.path) "⏹" else "▶",
                                color = textPrimary, fontSize = 14.sp,
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        Text(
                            "$label · ${timeFmt.format(Date(clip.at))}",
                            modifier = Modifier.weight(1f),
                            color = textSecondary, fontSize = 13.sp,
                        )
                        // Per-clip delete.
                        Text(
                            "\uD83D\uDDD1",
                            fontSize = 13.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable {
                                    // Playback of the clip is stopped before its file is deleted,
                                    // so the player never reads a removed file.
                                    if (playingPath == clip.path) {
                                        player?.release()
                                        player = null
                                        playingPath = null
                                    }
                                    SleepSoundsCardStore.deleteClip(context, clip)
                                }
                                .padding(6.dp),
                        )
                    }
                }
                // This state sits inside the clips block, so the armed confirmation resets
                // whenever the clip list becomes empty and the block leaves composition.
                var confirmingClips by remember { mutableStateOf(false) }
                Text(
                    if (confirmingClips) "Tap again to delete all recordings" else "Delete all recordings",
                    color = if (confirmingClips) Color(0xFFFCA5A5) else textMuted,
                    fontSize = 11.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // The first tap only arms the delete; the second tap stops playback
                            // and removes every clip.
                            if (!confirmingClips) { confirmingClips = true; return@clickable }
                            confirmingClips = false
                            player?.release()
                            player = null
                            playingPath = null
                            SleepSoundsCardStore.deleteAllClips(context)
                        }
                        .padding(vertical = 4.dp),
                )
            }

            // Notes comparing the last night with the two weeks before it, plus a doctor hint
            // for long cough streaks or frequent loud snoring.
            val insights = remember(nights) {
                // Recomputed only when the nights list changes. The last entry is taken as the
                // night being judged.
                val latest = nights.lastOrNull()
                if (latest != null) {
                    // Up to 14 nights before the latest, excluding it. Only nights where that
                    // sound was tracked count toward its baseline.
                    val previous = nights.dropLast(1).takeLast(14)
                    val notes = mutableListOf<String>()
                    val coughNights = previous.filter { it.trackedCoughs }
                    val snoreNights = previous.filter { it.trackedSnoring }
                    if (latest.trackedCoughs && coughNights.size >= 3) {
                        // "Usual" is the middle value of the sorted counts, or the upper middle
                        // for an even count. Example: baseline coughs [2, 4, 6] give usual 4, so
                        // the "more" note needs at least max(5, 4 × 2 + 3) = 11 coughs.
                        val usual = coughNights.map { it.coughs }.sorted()[coughNights.size / 2]
                        val coughs = latest.coughs
                        if (coughs >= 5 && coughs >= usual * 2 + 3) {
                            notes.add("You coughed more than usual last night ($coughs times; usually about $usual).")
                        } else if (coughs + 3 <= usual) {
                            notes.add("Fewer coughs than usual last night.")
                        }
                    }
                    if (latest.trackedSnoring && snoreNights.size >= 3) {
                        // Snoring is flagged at 30 minutes over the baseline middle. Example:
                        // baseline [20, 40, 90] gives a threshold of 70 minutes.
                        val threshold = snoreNights.map { it.snoreMinutes }.sorted()[snoreNights.size / 2] + 30
                        val minutes = latest.snoreMinutes
                        if (minutes >= threshold) {
                            notes.add("More snoring than usual (about $minutes minutes).")
                        }
                    }
                    // Counts nights back from the newest while each tracked coughs and had at
                    // least 5. Capped at 21 by takeLast, so reaching 21 needs every one of the
                    // last 21 nights to qualify.
                    val coughStreak = nights.takeLast(21).reversed()
                        .takeWhile { it.trackedCoughs && it.coughs >= 5 }
                        .size
                    // Nights among the last seven where snoring was tracked and lasted an hour or
                    // more.
                    val loudSnoreNights = nights.takeLast(7).count { it.trackedSnoring && it.snoreMinutes >= 60 }
                    val doctorNote = when {
                        // The cough streak is checked first, so when both conditions hold only the
                        // cough note is shown.
                        coughStreak >= 21 ->
                            "You've coughed through the night for three weeks. A cough that lasts more than three weeks is worth checking with a doctor."
                        // Requires at least seven stored nights, so five loud nights with fewer
                        // than a week of history do not trigger the note.
                        loudSnoreNights >= 5 && nights.size >= 7 ->
                            "You've snored for an hour or more on most nights this week. Regular loud snoring, especially with gasping or daytime sleepiness, is worth mentioning to a doctor."
                        else -> null
                    }
                    SleepSoundInsights(doctorNote, notes)
                } else {
                    SleepSoundInsights(null, emptyList())
                }
            }
            // Notes are listed only when expanded; the doctor note below is shown in both states.
            if (expanded) {
                insights.notes.forEach { note ->
                    Text(
                        "• $note",
                        color = textSecondary, fontSize = 13.sp,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            } else if (nights.size >= 2) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "\uD83D\uDC51 See how each night compares with your usual",
                    color = Color(0xFFFBBF24), fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onCompare)
                        .padding(vertical = 4.dp),
                )
            }
            val doctorNote = insights.doctorNote
            if (doctorNote != null) {
                Spacer(Modifier.height(8.dp))
                Text(doctorNote, color = Color(0xFFFCA5A5), fontSize = 12.sp, lineHeight = 17.sp)
            }

            // Two-tap confirm. The first tap only changes the label, and the second clears every
            // stored night through the store.
            var confirming by remember { mutableStateOf(false) }
            Spacer(Modifier.height(6.dp))
            Text(
                if (confirming) "Tap again to delete all sleep-sound nights (this can't be undone)"
                else "Clear sleep-sound history",
                color = if (confirming) Color(0xFFFCA5A5) else textMuted,
                fontSize = 11.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        if (!confirming) { confirming = true; return@clickable }
                        confirming = false
                        SleepSoundsCardStore.clear(context)
                    }
                    .padding(vertical = 4.dp),
            )
        }
        Spacer(Modifier.height(6.dp))
        // Always shown, whether or not a session is active.
        Text(
            "For your own awareness, not a medical test. It can't tell whose cough it is " +
                "if someone sleeps beside you.",
            color = textMuted, fontSize = 11.sp, lineHeight = 15.sp,
        )
    }
}

/**
 * One label-and-switch row. Tapping anywhere on the row flips the value through the same callback
 * the switch uses.
 */
@Composable
private fun TrackRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable { onCheckedChange(!checked) }
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f), color = textPrimary, fontSize = 14.sp)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Builds the tally line, with parts joined by " · " and the first letter capitalised. Example:
 * (true, 4, true, 35, 2, 1, true) gives "Coughs 4 · snoring about 35 min (2 times) · other sounds
 * 1". With coughs off the line starts "Snoring about…". The other-sounds part is always present,
 * so the result is never empty.
 */
fun formatMix(
    coughsOn: Boolean,
    coughs: Int,
    snoringOn: Boolean,
    snoreMinutes: Int,
    snoreEvents: Int,
    otherEvents: Int,
    leadingQualifier: Boolean,
): String {
    return listOfNotNull(
        if (coughsOn) "Coughs $coughs" else null,
        if (snoringOn) {
            val prefix = if (leadingQualifier) "snoring about " else "snoring "
            "$prefix$snoreMinutes min" + if (snoreEvents > 0) " ($snoreEvents times)" else ""
        } else null,
        "other sounds $otherEvents",
    ).joinToString(" · ").replaceFirstChar { it.uppercase() }
}
