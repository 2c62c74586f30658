/*
 * Builds a fingertip pulse check screen and its history. CalmCheckScreen keeps one `reading` state
 * that moves from Idle to Measuring to Result, or back to Idle, and shows a card for each state.
 * MeasureCard binds the camera through PulseCamera and feeds frames to a PulseAnalyzer. It
 * collects redness samples over 30 seconds of unbroken finger contact and turns them into a
 * CalmReading with estimateCalmReading. The screen stores each reading through the view model
 * before showing it. HistoryAndInsight then reads `appState.calmChecks` to list recent checks,
 * rank calming sessions and offer a two-tap clear.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Calm check: reads heart rate and beat-to-beat variability from the back
 * camera and flash while the fingertip covers them, and shows the history
 * and trend of earlier checks.
 */

private val accentColor = Color(0xFF2DD4BF)

/**
 * Entry composable for the calm check. `stage` and `label` only matter when they tie the check to
 * a session: a "before" or "after" stage lets the result pair with a session and compare against
 * an earlier reading. The function owns the camera permission state and the reading state machine.
 * It passes callbacks down so that child cards change state only through `reading`.
 */
@Composable
fun CalmCheckScreen(
    model: AppViewModel,
    appState: AppState,
    stage: String,
    label: String,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // `isAutoTier` is passed on as `wearable`. Below, it only swaps the insight heading and adds
    // the short closing phrase in the before/after comparison.
    val isAutoTier = appState.user.tier.isAuto()
    // Gates the trend insight block. When this is false, HistoryAndInsight shows the unlock pitch
    // instead of the ranking, weekly average, recent list and clear control.
    val insightUnlocked = PlanAccess.isAccessibleNow(appState.user, AiFeature.WEARABLE_INSIGHTS)

    // Normalises the stage: any value other than "before" or "after", such as "during" or an empty
    // string, becomes "check".
    val safeStage = stage.takeIf { it == "before" || it == "after" } ?: "check"
    // The label is cut to 80 characters. It is dropped to an empty string when the stage is
    // "check", so a plain check never carries a session label.
    val safeLabel = label.take(80).takeIf { safeStage != "check" }.orEmpty()
    // The lookup is keyed on the cleaned label, so it reruns only when that label changes. The
    // result may be null, and every later use of `session` handles that case.
    val session = remember(safeLabel) { PracticeLookup.findSession(safeLabel) }

    // Read once, when the screen is first composed. After that, only the launcher callback below
    // changes it.
    var cameraGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }
    // When the user grants the permission, this only flips `cameraGranted`. The reading stays
    // Idle, so the user taps Start again, now labelled "Start the calm check", to begin measuring.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted -> cameraGranted = granted }

    // Kept with plain `remember`, so the current state lasts as long as this composition does.
    // Idle is the start and reset state for every path.
    var reading by remember { mutableStateOf<ReadingState>(ReadingState.Idle) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenPhoto(R.drawable.screen_calm)
        Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp)) {
            Text(
                "← Back",
                color = textMuted,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClick = onBack),
            )
            Spacer(Modifier.height(10.dp))

            GlassCard(
                modifier = Modifier.fillMaxWidth(),
                border = glassBorder,
                clickEffect = true,
            ) {
                Text(
                    "💓 CALM CHECK", color = harmonyAccent, fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp,
                )
                Spacer(Modifier.height(4.dp))
                // Marked as a heading so that screen readers can jump to it. The wording follows
                // the normalised stage.
                Text(
                    text = when (safeStage) {
                        "before" -> "Check your calm first"
                        "after" -> "How calm are you now?"
                        else -> "How calm are you?"
                    },
                    modifier = Modifier.semantics { heading() },
                    color = textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                )
                HarmonyItalicAccent("quiet breath, steady heart", fontSize = 18, textAlign = TextAlign.Start)
                Spacer(Modifier.height(8.dp))
                // The "For:" line is added only when a session was found for the label.
                Text(
                    "Rest your fingertip gently over the back camera and the flash, and keep still for 30 seconds. " +
                        "Your phone reads your heart rate and how much it varies from beat to beat, " +
                        "a sign of how settled your body is." + (session?.let { "\n\nFor: " + it.name } ?: ""),
                    color = textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 19.sp,
                )
            }
        }

        // ── Reading surface ──
        when (val r = reading) {
            // Tapping Start measures right away when the permission is already held. Otherwise it
            // asks for the permission first and stays Idle.
            ReadingState.Idle -> {
                ReadyCard(
                    granted = cameraGranted,
                    onStart = {
                        if (cameraGranted) {
                            reading = ReadingState.Measuring
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    },
                )
            }

            // MeasureCard is composed only while this state lasts. Leaving Measuring for any
            // reason disposes it and unbinds the camera.
            ReadingState.Measuring -> {
                if (cameraGranted) {
                    // `onReading` stores the reading through the model before it switches to
                    // Result. `onCancel` simply returns to Idle and saves nothing.
                    MeasureCard(
                        stage = safeStage,
                        label = safeLabel,
                        onReading = { result ->
                            model.addCalmCheck(result)
                            reading = ReadingState.Result(result)
                        },
                        onCancel = { reading = ReadingState.Idle },
                    )
                } else {
                    // Without camera permission there is nothing to measure: go back to idle.
                    LaunchedEffect(Unit) {
                        reading = ReadingState.Idle
                    }
                }
            }

            is ReadingState.Result -> {
                // `onBegin` is non-null only for a "before" check whose label matched a session.
                // In that case the card shows "Begin the session" in place of "Done", although
                // both buttons call `onBack`.
                ResultCard(
                    result = r.reading,
                    list = appState.calmChecks,
                    wearable = isAutoTier,
                    session = session,
                    onCheckAgain = { reading = ReadingState.Idle },
                    onBegin = session?.takeIf { safeStage == "before" }?.let { onBack },
                    onDone = onBack,
                )
            }

            is ReadingState.Failed -> {
                // The failure card shows the message carried by the Failed state. "Try again"
                // returns to Idle, so the permission check runs again on the next start.
                GlassCard(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
                    tint = Color(0xFFF59E0B).copy(alpha = 0.10f),
                ) {
                    Text(
                        "We couldn't get a clear reading",
                        color = textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        r.message, color = textSecondary, fontSize = 13.sp,
                        lineHeight = 19.sp,
                    )
                    Spacer(Modifier.height(12.dp))
                    PillButton(
                        "Try again",
                        accentColor,
                        onClick = { reading = ReadingState.Idle },
                    )
                }
            }
        }

        // ── History + trend insight ──
        HistoryAndInsight(
            appState = appState,
            insightUnlocked = insightUnlocked,
            wearable = isAutoTier,
            onUnlock = { model.openUpgrade() },
            onClear = { model.clearCalmChecks() },
        )

        // The disclaimer sits outside the `when`, so every reading state shows it.
        Text(
            "Calm check is for your own reflection and wellness. It is not a medical device " +
                "and does not diagnose or monitor any condition. Readings stay on this phone. " +
                "If you feel unwell, chest pain or a racing heart that won't settle, contact a " +
                "doctor or emergency services.",
            color = textMuted,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        )
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Pill button
// ────────────────────────────────────────────────────────────────────────────

@Composable
private fun PillButton(text: String, color: Color, onClick: () -> Unit) {
    // Clip comes before background so that the fill takes the rounded shape. Clickable comes
    // before padding so that the padded area also responds to taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(color)
            .clickable(onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 12.dp),
    ) {
        Text(text, color = pillText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Ready card — permission explainer + Start
// ────────────────────────────────────────────────────────────────────────────

@Composable
private fun ReadyCard(granted: Boolean, onStart: () -> Unit) {
    // Shows the preparation tips and a single start button whose label depends on whether the
    // camera permission is already held.
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        tint = accentColor.copy(alpha = 0.08f),
    ) {
        Text("Before you start", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        for (line in listOf(
            "Sit down and rest your hand on a table or your knee.",
            "Cover the camera and the flash with the pad of one finger. Press lightly; pressing hard stops the blood flow.",
            "Breathe normally and stay still until the circle fills.",
        )) {
            Text(
                "• $line", color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
                modifier = Modifier.padding(vertical = 2.dp),
            )
        }
        Spacer(Modifier.height(12.dp))
        PillButton(
            if (granted) "Start the calm check" else "Allow the camera and start", accentColor, onClick = onStart,
        )
        // The note about camera use appears only while the permission is still missing, next to
        // the button that will request it.
        if (!granted) {
            Spacer(Modifier.height(6.dp))
            Text(
                "The camera is used only to see your fingertip's color. No pictures are taken or saved.",
                color = textMuted, fontSize = 11.sp,
            )
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Measurement card — countdown ring + live status
// ────────────────────────────────────────────────────────────────────────────

@Composable
private fun MeasureCard(stage: String, label: String, onReading: (CalmReading) -> Unit, onCancel: () -> Unit) {
    // Runs one timed measurement. Camera frames update the finger and sample state here, while a
    // separate 100 ms clock drives both the ring and the 30-second cutoff.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The sample buffer is a plain list, not Compose state, so appending to it causes no
    // recomposition. It is filled from the analyzer and emptied whenever the finger leaves the
    // lens.
    val samples = remember { arrayListOf<Double>() }
    var measuring by remember { mutableStateOf(false) }
    var startedAt by remember { mutableLongStateOf(0L) }
    var now by remember { mutableLongStateOf(0L) }
    var lastFrameAt by remember { mutableLongStateOf(0L) }
    var error by remember { mutableStateOf<String?>(null) }
    // Once this is true, no further frame is handled. That guarantees `onReading` fires at most
    // once, and frames that arrive after disposal are ignored.
    var finished by remember { mutableStateOf(false) }

    // Receives one sample per camera frame; the 30 s window starts once the fingertip covers the lens.
    val analyzer = remember {
        // Each frame delivers a redness value and whether a finger covers the lens. Lifting the
        // finger resets the window and drops all samples, so the 30 seconds must be unbroken.
        PulseAnalyzer { redness, fingerOn ->
            if (finished) return@PulseAnalyzer
            val frameTime = System.currentTimeMillis()
            if (!fingerOn) {
                measuring = false
                startedAt = 0L
                samples.clear()
                return@PulseAnalyzer
            }
            // The window starts at the first covered frame after a reset, using that frame's
            // wall-clock time.
            if (!measuring) {
                measuring = true
                startedAt = frameTime
            }
            samples.add(redness)
            lastFrameAt = frameTime
            // The cutoff compares against `now`, which the ticking loop refreshes every 100 ms,
            // not against the frame's own time. For example, if the start is at 1,000 ms and the
            // clock shows 31,050 ms, the next covered frame ends the measurement.
            if (startedAt > 0L && now - startedAt >= 30_000L) {
                finished = true
                // `finished` is set before the callback, so any frame that arrives while the
                // reading is handed over returns early.
                onReading(estimateCalmReading(samples, stage, label))
            }
        }
    }

    // The camera is bound once, when the card enters the composition. A bind error is stored in
    // `error`, which replaces the status line and also stops the ticking loop.
    DisposableEffect(Unit) {
        val camera = PulseCamera.bind(context, lifecycleOwner, analyzer) { message -> error = message }
        // Setting `finished` before unbinding makes any frame still in flight a no-op after the
        // card has left.
        onDispose {
            finished = true
            camera.unbind()
        }
    }

    // Keeps the clock ticking so the ring fills smoothly.
    LaunchedEffect(Unit) {
        // The loop runs until an error appears. After that, `now` stops advancing, so the ring
        // freezes.
        while (error == null) {
            now = System.currentTimeMillis()
            delay(100)
        }
    }

    // Progress is the elapsed share of 30 seconds, clamped to 0..1. For example, 12,400 ms elapsed
    // gives about 0.413, and secondsLeft becomes 30 − 12 = 18.
    val progress = if (measuring && startedAt > 0L) {
        ((now - startedAt) / 30_000f).coerceIn(0f, 1f)
    } else {
        0f
    }
    // This counts down from 30 to 0. The clamp keeps it at or above zero once progress reaches 1.
    val secondsLeft = (30 - (30 * progress).toInt()).coerceAtLeast(0)

    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        tint = accentColor.copy(alpha = 0.08f),
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier.size(150.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    color = accentColor,
                    strokeWidth = 8.dp,
                    trackColor = accentColor.copy(alpha = 0.15f),
                )
                // While no finger is detected, the ring stays empty and shows a finger prompt in
                // place of the countdown.
                Text(
                    if (measuring) secondsLeft.toString() else "☝️",
                    color = textPrimary,
                    fontSize = if (measuring) 40.sp else 44.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }

            Spacer(Modifier.height(12.dp))
            // An error message takes priority over both prompts. The polite live region lets
            // screen readers announce each change of status.
            Text(
                error ?: if (measuring) {
                    "Reading your pulse… stay still and breathe normally."
                } else {
                    "Cover the camera and flash with your fingertip."
                },
                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                color = if (error != null) Color(0xFFFBBF24) else textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Cancel", color = textMuted, fontSize = 13.sp,
                modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onCancel).padding(8.dp),
            )
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Result card — heart rate and variability from the measurement
// ────────────────────────────────────────────────────────────────────────────

@Composable
private fun ResultCard(
    result: CalmReading,
    list: List<CalmReading>,
    wearable: Boolean,
    session: Session?,
    onCheckAgain: () -> Unit,
    onBegin: (() -> Unit)?,
    onDone: () -> Unit,
) {
    // Pair an "after" reading with the earlier "before" reading it follows.
    val comparison = remember(result, list) {
        // Only an "after" reading is compared. Any "before" or "check" result shows no comparison.
        if (result.stage == "after") {
            // Entries with the same time as the result are removed and the result is appended, so
            // it appears exactly once whether or not `list` already holds it. The pair chosen is
            // the last one whose after time matches this reading.
            ListUtils2.pairBeforeAfter(list.filter { it.time != result.time } + result)
                .lastOrNull { it.afterTime == result.time }
        } else {
            null
        }
    }

    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        tint = accentColor.copy(alpha = 0.10f),
    ) {
        // Result reveal
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(64.dp).clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center,
            ) {
                Text("💓", fontSize = 28.sp)
            }
            Spacer(Modifier.width(14.dp))
            // The column is merged into one accessibility node whose description is the bpm value.
            Column(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = "${result.bpm} bpm" }) {
                Text(
                    "${result.bpm} bpm",
                    color = textPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                // A variability of zero or less is treated as not measured, and its line is
                // hidden.
                if (result.variabilityMs > 0) {
                    Text(
                        "Variability ${result.variabilityMs} ms",
                        color = accentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        Spacer(Modifier.height(10.dp))

        // Calm summary
        val summaryText = when {
            // The summary bands are: 50 ms or more is settled, 25–49 is fairly calm, and 1–24 is
            // stirred up. Zero or below falls through to the plain heart rate message. For
            // example, 30 ms gives "fairly calm".
            result.variabilityMs >= 50 -> "Your body looks settled and rested."
            result.variabilityMs >= 25 -> "Your body looks fairly calm."
            result.variabilityMs > 0 -> "Your body looks a little stirred up. A few slow breaths can help."
            else -> "Your heart rate came through clearly."
        }
        Text(
            summaryText,
            color = textPrimary,
            fontSize = 14.sp,
        )

        // Before vs after comparison
        comparison?.let { pair ->
            Spacer(Modifier.height(10.dp))
            // A positive value means the heart slowed between the before and after readings.
            val bpmDelta = pair.beforeBpm - pair.afterBpm
            // A positive value means variability rose after the session.
            val variabilityDelta = pair.afterVariability - pair.beforeVariability
            // The check counts as improved when the heart slowed by at least 3 bpm. It also counts
            // when variability rose by at least 10% of a non-zero before value and the heart did
            // not speed up. For example, 72 bpm/40 ms before and 71/45 after gives a drop of 1 and
            // a rise of 5 ≥ 4, so it is improved. 72/40 before and 74/50 after is not improved.
            val improved = bpmDelta >= 3 ||
                (pair.beforeVariability > 0 && variabilityDelta >= pair.beforeVariability * 0.1 && bpmDelta >= 0)
            val line = if (!improved) {
                "About the same as before (${pair.beforeBpm} → ${pair.afterBpm} bpm). Some days the calm comes later; that's okay."
            } else {
                val who = session?.let { " ${it.name}" } ?: ""
                val variabilityPart = if (variabilityDelta > 0) " and its variability rose by $variabilityDelta ms." else "."
                val linkPart = if (wearable) " Peace you can measure." else ""
                "Calmer than before$who: your heart slowed by ${bpmDelta.coerceAtLeast(0)} bpm$variabilityPart$linkPart"
            }
            Text(
                line,
                color = if (premiumDark) textSecondary else Color(0xFF99F6E4),
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }

        Spacer(Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only one primary button is shown. It begins the linked session for a matched
            // "before" check, and otherwise it finishes the screen.
            if (onBegin != null) {
                PillButton("Begin the session", accentColor, onClick = onBegin)
            } else {
                PillButton("Done", accentColor, onClick = onDone)
            }
            Text(
                "Check again",
                color = textMuted,
                fontSize = 13.sp,
                modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onCheckAgain).padding(8.dp),
            )
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// History + trend insight
// ────────────────────────────────────────────────────────────────────────────

@Composable
private fun HistoryAndInsight(
    appState: AppState,
    insightUnlocked: Boolean,
    wearable: Boolean,
    onUnlock: () -> Unit,
    onClear: () -> Unit,
) {
    // Draws the history card from the stored checks. With no checks at all, nothing is drawn.
    val list = appState.calmChecks
    if (list.isEmpty()) return

    // Read on every composition. Because `restingAverage` is remembered by `list` alone, it keeps
    // the time from the composition where the list last changed.
    val nowMs = System.currentTimeMillis()
    // Readings are paired into before/after patterns and then ranked. Both steps rerun only when
    // the list changes.
    val topSessions = remember(list) { ListUtils2.topCalmingSessions(ListUtils2.pairBeforeAfter(list)) }
    // The result may be null, and in that case the weekly line is left out.
    val restingAverage = remember(list) { ListUtils2.restingAverage(7, nowMs, list) }

    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        tint = Color(0xFF6366F1).copy(alpha = 0.08f),
    ) {
        // Insight block
        Text(
            if (wearable) "✨ What brings you peace most" else "✨ What calms you most",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(6.dp))
        // When locked, the card shows only the pitch and the unlock button. The ranking, weekly
        // average, recent list and clear control all sit in the unlocked branch.
        if (!insightUnlocked) {
            Text(
                "Take a calm check before and after your sessions, and we'll show which prayers and sessions slow your heart the most, and how your calm changes week to week.",
                color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
            )
            Spacer(Modifier.height(10.dp))
            PillButton("👑 Unlock calm insights", Color(0xFFFBBF24), onClick = onUnlock)
        } else {
            // When no session has enough pairs to rank, the card explains how to get a ranking.
            if (topSessions.isEmpty()) {
                Text(
                    "Do a check before and after the same session at least twice, " +
                        "and the ones that calm you most will show up here.",
                    color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
                )
            } else {
                // Sessions that slow the heart most
                topSessions.take(3).forEachIndexed { i, pattern ->
                    val sessionName = PracticeLookup.findSession(pattern.sessionId)?.name ?: "A session"
                    // A negative average drop is shown as 0. It is then formatted without decimals
                    // in the US locale, so a drop of 4.6 displays as "5".
                    val slowed = pattern.avgBpmDrop.coerceAtLeast(0.0)
                    Text(
                        "${i + 1}. $sessionName: heart slows ${String.format(Locale.US, "%.0f", slowed)} bpm on average (${pattern.count} times)",
                        color = textSecondary, fontSize = 13.sp,
                        modifier = Modifier.padding(vertical = 2.dp),
                    )
                }
            }
            // Resting average over the last week
            if (restingAverage != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "Your resting average this week: $restingAverage bpm.",
                    color = textSecondary, fontSize = 13.sp,
                )
            }
            Spacer(Modifier.height(10.dp))
            // Recent checks list
            Text("Recent checks", color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The formatter is created once per composition and pinned to the US locale, so day
            // and month names stay in English whatever the device language.
            val dateFormat: DateFormat = remember { SimpleDateFormat("EEE MMM d, h:mm a", Locale.US) }
            // Takes the last six entries in list order and shows them last first. Variability and
            // stage are added only when they carry something.
            list.takeLast(6).reversed().forEach { check ->
                val dateStr = dateFormat.format(Date(check.time))
                val variability = if (check.variabilityMs > 0) " · ${check.variabilityMs} ms" else ""
                val stage = when (check.stage) {
                    "before" -> " · before"
                    "after" -> " · after"
                    else -> ""
                }
                Text(
                    "$dateStr · ${check.bpm} bpm$variability$stage",
                    color = textMuted, fontSize = 12.sp,
                    modifier = Modifier.padding(vertical = 1.dp),
                )
            }
            Spacer(Modifier.height(8.dp))
            // First tap arms the delete, the second one clears the history.
            val armedClearStep = remember { mutableStateOf(false) }
            Text(
                if (armedClearStep.value) {
                    "Tap again to delete all calm checks (this can't be undone)"
                } else {
                    "Clear my calm checks"
                },
                color = if (armedClearStep.value) Color(0xFFFCA5A5) else textMuted,
                fontSize = 12.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // The second tap calls `onClear` and disarms the control, so a later clear
                        // again needs two taps.
                        if (armedClearStep.value) {
                            onClear()
                            armedClearStep.value = false
                        } else {
                            // The first tap only arms the control and turns the text into the red
                            // confirmation prompt.
                            armedClearStep.value = true
                        }
                    }
                    .padding(6.dp),
            )
        }
    }
}
