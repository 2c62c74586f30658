/*
 * Shows a breathing-pace check screen in Compose, driven by one remembered status value that picks
 * which card appears: a start prompt, a five-second countdown, the live measurement, the measured
 * rate with advice, or a message card. Each card's callbacks receive that same status object,
 * along with the view model and context where needed. Below the active card, a history card lists
 * recent paces and, when the plan allows it, compares this week's average with last week's.
 * PaceMeasure keeps its samples and elapsed time in remembered state that lives only while the
 * measuring card is shown. A disclaimer always closes the page.
 */
package unnamed

import android.hardware.SensorManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.util.Locale

const val zeroInt: Int = 0

/**
 * Shared tint for the cards, the progress ring and the ring's track, used at different alpha
 * values.
 */
val glassTintColor: Color = Color(4286436348L)

/**
 * Reads the profile and breathPaces from appState. onStartBreathing is not called directly; it is
 * wrapped together with the current prayer preference for the result card's pill.
 */
@Composable
fun BreathPaceScreen(
    model: AppViewModel,
    appState: AppState,
    onStartBreathing: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Read again on each recomposition, so a change in the profile updates both the pill label and
    // the flag passed to its action.
    val prayerEnabled = appState.profile.prayerPreference.isEnabled()
    // Plain remember with no key, so the sensor is looked up once while the screen stays composed.
    // The safe cast means a missing sensor service reads as no accelerometer.
    val hasAccelerometer = remember {
        val sensorManager = context.getSystemService("sensor") as? SensorManager
        // Sensor type 1 is the accelerometer
        sensorManager?.getDefaultSensor(1) != null
    }
    // Plain remember, so the status returns to idle whenever the screen leaves composition or the
    // activity is recreated.
    val status: MutableState<PaceStatus> = remember { mutableStateOf<PaceStatus>(PaceState.idle) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgDark)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp)
        ) {
            Text(
                text = "\u2190 Back",
                modifier = Modifier.clickable(onClick = onBack),
                color = TextMuted,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(10.dp))
            GlassCard(
                modifier = Modifier.fillMaxWidth(),
                accent = AccentColor,
                highlighted = true,
                content = BreathPaceSingletons.header
            )
        }
        // Binding the subject to value lets the is-branches smart cast and read measurement or
        // message.
        when (val value = status.value) {
            PaceState.idle -> {
                GlassCard(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    tint = glassTintColor.copy(alpha = 0.08f)
                ) {
                    // Without an accelerometer no Start pill is drawn, so the idle card is the
                    // last state reachable and only Back leads away.
                    if (!hasAccelerometer) {
                        Text(
                            text = "This phone can't follow your breathing.",
                            color = TextSecondary,
                            fontSize = 13.sp
                        )
                    } else {
                        Text(
                            text = "You'll have 5 seconds to lie back before it starts.",
                            color = TextSecondary,
                            fontSize = 13.sp
                        )
                        Spacer(Modifier.height(12.dp))
                        PacePill("Start", remember { StateSetter(status, 12) })
                    }
                }
            }
            PaceState.countdown -> {
                // Remembered inside this branch, so leaving the countdown discards it and each new
                // countdown starts again at 5.
                val countdown = remember { mutableIntStateOf(5) }
                // The Unit key launches the timer once on entering the branch; Compose cancels it
                // when status leaves countdown.
                LaunchedEffect(Unit, remember { CountdownTimer(countdown, status, null) })
                GlassCard(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    tint = glassTintColor.copy(alpha = 0.08f)
                ) {
                    Text(
                        text = "Lie back\u2026 starting in ${countdown.intValue}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(properties = remember { StateSetter3(4) } as SemanticsPropertyReceiver.() -> Unit),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            PaceState.measuring -> {
                // Keyed on context and model so the handler is rebuilt if either changes. status
                // needs no key because it is the same MutableState object for the screen's
                // lifetime.
                val onResult = remember(context, model) { VibrateAndRecordHandler(context, model, status) }
                PaceMeasure(onResult, remember { StateSetter(status, 13) })
            }
            is PaceMeasured -> {
                GlassCard(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    tint = glassTintColor.copy(alpha = 0.1f)
                ) {
                    // Locale.US keeps the digits fixed whatever the device locale. %.0f rounds, so
                    // 8.4 is shown as "8".
                    Text(
                        text = String.format(Locale.US, "%.0f", value.measurement.perMinute) + " breaths a minute",
                        color = Color.White,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(Modifier.height(6.dp))
                    val measurement = value.measurement
                    val perMinute = measurement.perMinute
                    // Each upper bound is inclusive: 8.0 gets the slow text, 8.01 to 12.0 relaxed,
                    // 12.01 to 20.0 normal, and anything above 20 quick. For example, 14.0 gives
                    // the normal-pace advice.
                    val advice = if (perMinute <= 8.0) {
                        "Slow and deep: the pace that calms your body most."
                    } else if (perMinute <= 12.0) {
                        "Relaxed and steady."
                    } else if (perMinute <= 20.0) {
                        "A normal resting pace. Slowing down to about six a minute for a few minutes can calm you further."
                    } else {
                        "Quick and shallow. A few minutes of slow breathing can help you settle."
                    }
                    Text(
                        text = advice,
                        color = TextPrimary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                    Spacer(Modifier.height(14.dp))
                    // Compares the unrounded rate, so 8.4 displays as "8" yet still gets the
                    // offer, while 7.6 also displays "8" and gets none.
                    if (measurement.perMinute > 8.0) {
                        val label = if (prayerEnabled) {
                            "Breathe slowly with a prayer (3 min)"
                        } else {
                            "Slow your breathing (3 min)"
                        }
                        PacePill(
                            label,
                            remember(onStartBreathing, prayerEnabled) {
                                BooleanCallbackAction(1, prayerEnabled, onStartBreathing)
                            }
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    Text(
                        text = "Check again",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(onClick = remember { StateSetter(status, 11) })
                            .padding(6.dp),
                        color = TextMuted,
                        fontSize = 13.sp
                    )
                }
            }
            is NoteSavedState -> {
                GlassCard(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    tint = Color(4294286859L).copy(alpha = 0.1f)
                ) {
                    Text(
                        text = value.message,
                        color = TextSecondary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                    Spacer(Modifier.height(12.dp))
                    PacePill("Try again", remember { StateSetter(status, 10) })
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val breathPaces = appState.breathPaces
        // The history card appears only when at least one pace is stored.
        if (breathPaces.isNotEmpty()) {
            GlassCard(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                tint = NeutralOverlay(0.04f)
            ) {
                Text(
                    text = "Your recent pace",
                    color = TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(4.dp))
                // Joins the entries with a middle dot and appends the unit to the joined string.
                Text(
                    text = ListUtils.join(
                        ListUtils.limit(8, breathPaces),
                        " \u00b7 ",
                        null,
                        null,
                        remember { StateSetter3(3) },
                        30
                    ) + " breaths a minute",
                    color = TextSecondary,
                    fontSize = 13.sp
                )
                // Average pace of the last seven days against the seven days before (604800000 ms is one week)
                val weekComparison = remember(breathPaces) {
                    // The clock is read inside remember, so the week buckets are fixed until
                    // breathPaces changes; a recomposition alone does not re-sort entries.
                    val now = System.currentTimeMillis()
                    val thisWeek = breathPaces
                        .filter {
                            val age = now - it.timestamp
                            // Both ends are inclusive, and a negative age (a timestamp later than
                            // now) is excluded. An entry three days old, 259200000 ms, falls in
                            // this week.
                            0L <= age && age <= 604800000L
                        }
                        .map { it.value }
                    val lastWeek = breathPaces
                        .filter {
                            val age = now - it.timestamp
                            // Starts 1 ms after the first window ends, so no entry counts in both
                            // weeks. Ten days old, 864000000 ms, lands here; anything older than
                            // fourteen days is ignored.
                            604800001L <= age && age <= 2 * 604800000L
                        }
                        .map { it.value }
                    // Both weeks need at least one value; otherwise null hides the comparison
                    // line.
                    if (thisWeek.isNotEmpty() && lastWeek.isNotEmpty()) {
                        Pair(ListUtils.averageOf(thisWeek), ListUtils.averageOf(lastWeek))
                    } else {
                        null
                    }
                }
                // Plan access is checked on every recomposition rather than remembered with the
                // averages.
                if (weekComparison != null && PlanAccess.isAccessibleNow(appState.profile, AiFeature.WEARABLE_INSIGHTS)) {
                    Text(
                        text = "This week " + String.format(Locale.US, "%.1f", weekComparison.first) +
                            ", last week " + String.format(Locale.US, "%.1f", weekComparison.second) + ".",
                        modifier = Modifier.padding(top = 4.dp),
                        color = TextSecondary,
                        fontSize = 13.sp
                    )
                }
            }
        }
        // Shown under every status, after the optional history card.
        Text(
            text = "For relaxation and awareness only, not a medical device. If you're short of breath, have chest pain or breathing feels hard, get medical help.",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            color = TextMuted,
            fontSize = 11.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Draws the one-minute measuring card. Time and samples are kept in remembered state that a
 * disposable effect works on while the card is composed.
 */
@Composable
private fun PaceMeasure(onResult: (BreathMeasurement) -> Unit, onCancel: () -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    // A plain list, not Compose state, so adding samples never triggers recomposition; only
    // elapsed changes what is drawn.
    val samples = remember { ArrayList<Float>() }
    val elapsed = remember { mutableFloatStateOf(0.0f) }
    // The Unit key sets up the effect once when this card enters composition and disposes it when
    // the card leaves, for example after Cancel. A rebuilt remembered object would not restart it
    // while the card stays composed.
    DisposableEffect(
        Unit,
        remember(view, context, samples, onResult) {
            LazyRowItems(view, context, samples, onResult, elapsed, 3)
        }
    )
    GlassCard(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .fillMaxWidth(),
        tint = glassTintColor.copy(alpha = 0.08f)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(140.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    progress = remember { TaskRunner2(elapsed, 6) },
                    modifier = Modifier.fillMaxSize(),
                    color = glassTintColor,
                    strokeWidth = 8.dp,
                    trackColor = glassTintColor.copy(alpha = 0.15f)
                )
                // Seconds left of the 60-second measurement
                val remaining = 60 - elapsed.floatValue.toInt()
                Text(
                    text = (if (remaining < 0) 0 else remaining).toString(),
                    color = Color.White,
                    fontSize = 38.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
            Spacer(Modifier.height(10.dp))
            Text(
                text = "Breathe normally and stay still.",
                color = TextSecondary,
                fontSize = 14.sp
            )
            Text(
                text = "Cancel",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = onCancel)
                    .padding(6.dp),
                color = TextMuted,
                fontSize = 13.sp
            )
        }
    }
}

/**
 * A rounded, clickable label used for Start, Try again and the slow-breathing offer. The clip
 * comes before the background and the click so both follow the rounded shape.
 */
@Composable
private fun PacePill(label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(pillColor())
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 11.dp)
    ) {
        Text(
            text = label,
            color = PillTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
