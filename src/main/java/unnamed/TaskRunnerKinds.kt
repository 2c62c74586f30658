package unnamed

import android.content.Context
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// The small holders and stores that TaskRunner2's kinds act on.

/** Kind 2: an action kept to be run later. */
class ActionHolder(val action: () -> Unit)

/** Kind 3: a progress as a fraction of the whole (nominally 0..1). */
class ProgressInfo(val fraction: Float)

/** Kind 4: an item that can be selected while enabled. */
class SelectableItem(val enabled: Boolean)

/** Kind 4: the current selection and the slot that takes an item while armed. */
object SelectionManager {
    class Slot {
        var armed = false
        var item: SelectableItem? = null
    }

    data class Selection(val active: Boolean = false, val item: SelectableItem? = null)

    val slot = Slot()
    val state = MutableStateFlow(Selection())
}

/** Kind 5: the display option chosen among three. */
data class DisplaySettings(val optionIndex: Int = 0)

/** Kind 5: the current display settings. */
object DisplaySettingsStore {
    val state = MutableStateFlow(DisplaySettings())
}

/** Kind 10: a latch to wait on. */
class LatchHolder(val latch: CountDownLatch)

/** Kind 14: a button's action. */
class ButtonConfig(val onClick: () -> Unit)

/** Kind 17 (and StorageBase): something that is on or off. */
interface ToggleState {
    val enabled: Boolean
}

/** Kind 17: the shared on/off setting. */
object ToggleStore {
    val enabled = MutableStateFlow(false)

    fun setEnabled(enabled: Boolean) {
        this.enabled.value = enabled
    }
}

/** Kind 21: whether the feature is on. */
data class FeatureState(val enabled: Boolean = false)

/** Kind 21: the feature's worker; job is its running work. */
class FeatureWorker(val context: Context) {
    var job: Job? = null

    /** Stops any work still running. */
    fun release() {
        job?.cancel()
        job = null
    }
}

/** Kind 21: the feature's controller, its worker and the scope its work runs in. */
class FeatureController(val context: Context, val scope: CoroutineScope) {
    var enabled = false
    var worker: FeatureWorker? = null
}

/** Kind 21: the controller (null until the feature is set up) and the shared state. */
object FeatureSwitch {
    var controller: FeatureController? = null
    val state = MutableStateFlow(FeatureState())
}

/** Kind 21: stores the new on/off value so it is restored on the next start. */
fun FeatureSyncTask(controller: FeatureController, enable: Boolean): suspend CoroutineScope.() -> Unit = {
    controller.context.getSharedPreferences("feature_switch", Context.MODE_PRIVATE)
        .edit().putBoolean("enabled", enable).apply()
}

/** The else kind: an item whose scheduling is switched on or off. */
class ScheduledItem(val item: Any?)

/** The else kind: the items currently scheduled. */
object ItemScheduler {
    val scheduled = MutableStateFlow<Set<Any?>>(emptySet())

    fun update(item: Any?, schedule: Boolean) {
        val current = scheduled.value
        scheduled.value = if (schedule) current + item else current - item
    }
}
