// The breath-pace screen's states, its countdown, the accelerometer measurement, the result handler and the stored paces.
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the breath-pace screen shows: a step without data, a measured pace, or a note to try again. */
sealed interface PaceStatus

/** The steps without data: FIRST counting down, SECOND measuring, THIRD idle (as StateSetter's kinds 10–13 set them). */
enum class PanelMode : PaceStatus {
    FIRST, SECOND, THIRD;

    companion object {
        val idle: PanelMode get() = THIRD
        val countdown: PanelMode get() = FIRST
        val measuring: PanelMode get() = SECOND
        val ACTIVE: PanelMode get() = SECOND
    }
}
typealias PaceState = PanelMode

data class PaceMeasured(val measurement: BreathMeasurement) : PaceStatus
data class NoteSavedState(val message: String) : PaceStatus

typealias BreathMeasurement = BreathingReading

/** What a breath measurement gives (BreathingReading: the pace, the breaths counted, how regular they were). */
abstract class UiEvent

/** The screen's countdown effect: counts [seconds] down, then starts measuring. */
@Suppress("UNUSED_PARAMETER")
class CountdownTimer(
    private val seconds: MutableIntState,
    private val state: MutableState<PaceStatus>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = countdownTimer(seconds, state as MutableState<PaceState>)
}

/** A stored breath pace: when it was measured (ms) and breaths a minute. */
data class PaceReading(val timestamp: Long, val value: Double)

object BreathPace {
    /** BREATH_PACE: "ms:rate" entries joined by "|", newest first; unreadable entries are skipped. */
    @JvmStatic
    fun parse(raw: String?): List<PaceReading> = (raw ?: "").split("|").mapNotNull { entry ->
        val parts = entry.split(":")
        val at = parts.getOrNull(0)?.toLongOrNull()
        val rate = parts.getOrNull(1)?.toDoubleOrNull()
        if (parts.size == 2 && at != null && rate != null) PaceReading(at, rate) else null
    }

    /** [raw] with [reading] put first, the latest 60 kept. */
    fun add(raw: String?, reading: PaceReading): String =
        (listOf(reading) + parse(raw)).take(60).joinToString("|") { "${it.timestamp}:${it.value}" }
}

fun AppViewModel.recordBreathPace(perMinute: Double) {
    val reading = PaceReading(System.currentTimeMillis(), perMinute)
    viewModelScope.launch { dataStore.edit { it[PrefKeys.BREATH_PACE] = BreathPace.add(it[PrefKeys.BREATH_PACE], reading) } }
}

/**
 * The end of a measurement: a buzz (the user lies back, not watching), then the pace is stored and
 * shown, or, when too few breaths came through, a note to try again.
 */
class VibrateAndRecordHandler(
    private val context: Context,
    private val model: AppViewModel,
    private val status: MutableState<PaceStatus>,
) : (BreathMeasurement) -> Unit {
    override fun invoke(measurement: BreathMeasurement) {
        @Suppress("DEPRECATION")
        context.getSystemService(Vibrator::class.java)?.vibrate(300L)
        if (measurement.breaths < 3 || measurement.perMinute !in 3.0..40.0) {
            status.value = NoteSavedState(
                "Your breathing didn't come through clearly. Lie still with the phone flat on your chest and try again."
            )
            return
        }
        model.recordBreathPace(measurement.perMinute)
        status.value = PaceMeasured(measurement)
    }
}

/**
 * The measuring effect: while it is in composition the accelerometer's z axis is sampled into
 * [samples] and the screen kept on; after 60 s the breaths are counted and handed to [onResult].
 */
@Suppress("UNUSED_PARAMETER")
fun LazyRowItems(
    view: View,
    context: Context,
    samples: ArrayList<Float>,
    onResult: (BreathMeasurement) -> Unit,
    elapsed: MutableFloatState,
    kind: Int,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val manager = context.getSystemService(SensorManager::class.java)
    val done = BooleanFlag()
    val listener = object : SensorEventListener {
        var firstAt = -1L

        override fun onSensorChanged(event: SensorEvent) {
            if (done.value) return
            if (firstAt < 0L) firstAt = event.timestamp
            samples.add(event.values[2])
            val seconds = (event.timestamp - firstAt) / 1e9f
            elapsed.floatValue = seconds
            if (seconds >= 60f) {
                done.value = true
                onResult(BreathRate.measure(samples, seconds))
            }
        }

        // Accuracy changes do not change the count.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
    view.keepScreenOn = true
    manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
        manager.registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME)
    }
    SensorDisposableEffect(done, manager, listener, view)
}

object BreathRate {
    /**
     * Breaths in [seconds] of z-axis [samples]: smoothed over half a second, the slow drift (a 5 s
     * average) taken away, then each rise through a quarter of the signal's spread counts as one
     * breath. Regularity is 1 minus the spread of the breath-to-breath times over their mean.
     */
    fun measure(samples: List<Float>, seconds: Float): BreathingReading {
        if (samples.size < 2 || seconds <= 0f) return BreathingReading(0.0, 0, 0f)
        val perSecond = samples.size / seconds
        val smooth = movingAverage(samples, (perSecond * 0.5f).toInt())
        val drift = movingAverage(smooth, (perSecond * 5f).toInt())
        val signal = smooth.indices.map { smooth[it] - drift[it] }
        val level = 0.25f * sqrt(signal.map { it * it }.average()).toFloat()
        val rises = ArrayList<Int>()
        var low = false
        signal.forEachIndexed { i, v ->
            if (v < -level) low = true
            else if (low && v > level) {
                rises.add(i)
                low = false
            }
        }
        val gaps = rises.zipWithNext { a, b -> (b - a) / perSecond }
        val regularity = if (gaps.size < 2) 0f else {
            val mean = gaps.average()
            val spread = sqrt(gaps.map { (it - mean) * (it - mean) }.average())
            (1.0 - spread / mean).coerceIn(0.0, 1.0).toFloat()
        }
        return BreathingReading(rises.size * 60.0 / seconds, rises.size, regularity)
    }

    /** Each value averaged with its neighbours within [window] / 2 on either side. */
    private fun movingAverage(values: List<Float>, window: Int): List<Float> {
        val half = (window / 2).coerceAtLeast(1)
        return values.indices.map { i ->
            val from = (i - half).coerceAtLeast(0)
            val to = (i + half).coerceAtMost(values.size - 1)
            var sum = 0f
            for (j in from..to) sum += values[j]
            sum / (to - from + 1)
        }
    }
}

/** Kind 3: a stored pace as its rounded rate ("12"); kind 4: the countdown text as a polite live region. */
class BreathPaceText(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(arg: Any?): CharSequence {
        if (kind == 4) {
            (arg as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
            return ""
        }
        return String.format(Locale.US, "%.0f", (arg as PaceReading).value)
    }
}

@Suppress("FunctionName")
fun StateSetter3(kind: Int): BreathPaceText = BreathPaceText(kind)

/** The countdown ring with its progress given by a TaskRunner2 lambda (a Float). */
@Composable
fun CircularProgressIndicator(progress: () -> Any?, modifier: Modifier, color: Color, strokeWidth: Dp, trackColor: Color) =
    androidx.compose.material3.CircularProgressIndicator(
        progress = { progress() as Float },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
    )

/** The card with [tint] as its fill. */
@Composable
fun GlassCard(modifier: Modifier = Modifier, tint: Color, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, containerColor = tint, content = content)

/** Prayer goes with the slow breathing in faith mode. */
val UserProfile.prayerPreference: JourneyMode get() = contentMode
fun JourneyMode.isEnabled(): Boolean = isFaith

val AccentColor: Color get() = Accent

@Composable
fun pillColor(): Color = AppColors.buttonColor()
val PillTextColor: Color get() = AppColors.premiumTextDark

object BreathPaceSingletons {
    val header: @Composable ColumnScope.() -> Unit = {
        Text("\uD83E\uDEC1 Breath pace", color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "Lie back with your phone flat on your chest and breathe normally for one minute. " +
                "The phone counts your breaths a minute from how your chest rises and falls.",
            color = TextSecondary,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
    }
}
