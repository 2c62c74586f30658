// Names some pieces call, pointed at what the app holds under other names.
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The wake alarm's settings as loadWakeClip reads them (on/off decides whether the "wake" clip is fetched). */
typealias WakeConfig = AlarmSettings

/** A journey's title is its name. */
val Journey.title: String get() = name

/** Posts event the way the view model shows rewards and notices. */
fun AppViewModel.addMessage(event: RewardEvent) = showReward(event)

/**
 * A notice without points under the parameter names startJourneyJob passes: cxtProp is the title,
 * valueStringProp the line below it, actionProp whether it is highlighted.
 */
fun RewardEvent(cxtProp: String, valueStringProp: String, actionProp: Boolean, points: Int = 0): RewardEvent =
    RewardEvent(points, cxtProp, valueStringProp, actionProp, 0)

/**
 * SensorAwaiter's listener: the first reading removes it from manager and resumes cont with
 * values[0] unless cont was cancelled (as WeatherRepository.readSensor's listener does).
 */
class SensorCallback(
    private val manager: SensorManager,
    private val cont: CancellableContinuation<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        manager.unregisterListener(this)
        if (cont.isActive) cont.resume(event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}

/**
 * ResetPreferencesAction's edit for a fast whose start lies in the future: the fast is dropped
 * uncounted (FAST_START back to 0, as ending a fast early leaves it); kind 2 is the only one built.
 */
fun ResetPreferencesTransform(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
): suspend (MutablePreferences) -> Unit = { it[PrefKeys.FAST_START] = 0L }

/**
 * SaveSettingsAction2's edit: the walk setup in the keys
 * PreferencesStateCollector reads back, the venue by name, the plan id, warm-up and cool-down
 * (in AppState's order, before walk prayer) and walk prayer.
 */
fun walkSetupEdit(venue: WalkEnvironment, planId: String, warmCool: Boolean, prayer: Boolean): suspend (MutablePreferences) -> Unit = {
    it[PrefKeys.WALK_VENUE] = venue.name
    it[PrefKeys.WALK_PLAN] = planId
    it[PrefKeys.WALK_WARM_COOL] = warmCool
    it[PrefKeys.WALK_PRAYER] = prayer
}

/** Starts or stops the baby's timer of type (ReportAction's call, under the name it uses). */
suspend fun BabyLogRepository.saveTimer(context: android.content.Context, babyId: String, type: EventType, running: Boolean) =
    setTimer(context, babyId, type, running)

/** ReportAction names the baby whose timer it starts by label: the baby's id, the key setTimer takes. */
val Baby.label: String get() = id
