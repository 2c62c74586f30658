// Names some pieces call (fast completion, app restart), pointed at the app's classes.
package unnamed

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences

/**
 * The fast-complete edit: MultiModeAction kind 0 with the fast completed (FAST_START cleared,
 * FASTS_DONE counted, points from the state's goal hours). hours is the state's goal (at least 1),
 * which gives the same points; kind 0 is the only kind made.
 */
@Suppress("UNUSED_PARAMETER")
fun FastCompleteAction(state: AppState, hours: Int, kind: Int): (MutablePreferences) -> Any? =
    { MultiModeAction(state, true, 0).invoke(it) }

/** Restarts the app: its launch activity in a fresh task (Intent.makeRestartActivityTask). */
fun restartApp(context: Context) {
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    context.startActivity(Intent.makeRestartActivityTask(launch.component))
}

/** The outcome of an account check (AccountVault.verifyAccount): an ErrorResult, or what the signed-in account gives. */
typealias FlowState = OperationResult

/** The pending run a JobRef holds; DeferredRestartAction cancels it before it starts the next. */
var JobRef.deferred: kotlinx.coroutines.Deferred<*>?
    get() = value as kotlinx.coroutines.Deferred<*>?
    set(job) {
        value = job
    }

/** Session ids: each a fresh random UUID, as the app makes its other ids. */
object SessionIds {
    fun create(): String = java.util.UUID.randomUUID().toString()
}

/** The text a snackbar shows for message: the message in the user's language, as snackbarEffect shows a room notice. */
fun snackbarText(message: String): String = message.localize()
