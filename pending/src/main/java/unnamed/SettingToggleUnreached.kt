// SettingToggle's kinds that no caller constructs (callers use 0 and 1) and whose lines name classes or members no file declares (TaskStep, Pattern, notificationsEnabled, ContextTimeoutCoroutine) or don't type-check (4 to 8 pass the Any? state where a String state is wanted): they can't compile.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one settings side effect per kind and writes the outcome into state. The state is typed
 * Any? because different kinds store a Boolean, a message String or the result of
 * notificationsEnabled.
 */
class SettingToggleUnreached(
    val context: Context,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            2 -> {
                val p1 = p1 as Boolean
                val c = context
                state.value = p1
                // The preference is saved before the push calls, so the stored setting holds even
                // if subscribing or unsubscribing throws. Every Throwable from those calls is
                // swallowed.
                c.applicationContext.getSharedPreferences("duel_alerts", 0)
                    .edit().putBoolean("on", p1).apply()
                try {
                    if (p1) {
                        PushRegistry.updateReason(c.applicationContext, "duel", true)
                        FirebaseMessaging.getInstance()
                            .i.onSuccessTask(TaskStep(29))
                    } else {
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("duel_seekers")
                        PushRegistry.updateReason(c.applicationContext, "duel", false)
                    }
                } catch (ignored: Throwable) {}
            }
            3 -> {
                val result = p1 as Pattern
                // -1 is the OK result code
                if (result.resultCode == -1) {
                    // On approval the state goes to false, and then the dispatch, the VPN start
                    // and the watchdog scheduling run in that order. Any other result leaves the
                    // state at true and starts nothing.
                    state.value = false
                    AppStore.dispatch(UiLambdaSwitch(3))
                    SiteBlockWatchdog.startVpnService(context)
                    SiteBlockWatchdog.scheduleWatchdog(context)
                } else {
                    state.value = true
                }
            }
            // Kinds 4 to 8 differ only in the first ContentFlag argument. Each passes the toggled
            // value through.
            4 -> { val v = p1 as Boolean; SiteBlockScreen.updateStatusMessage(context, state, ContentFlag(1, v)) }
            5 -> { val v = p1 as Boolean; SiteBlockScreen.updateStatusMessage(context, state, ContentFlag(2, v)) }
            6 -> { val v = p1 as Boolean; SiteBlockScreen.updateStatusMessage(context, state, ContentFlag(3, v)) }
            7 -> { val v = p1 as Boolean; SiteBlockScreen.updateStatusMessage(context, state, ContentFlag(4, v)) }
            8 -> { val v = p1 as Boolean; SiteBlockScreen.updateStatusMessage(context, state, ContentFlag(5, v)) }
            11 -> {
                val p1 = p1 as Boolean
                val c = context
                // The state takes the current notification status whatever p1 is. Notifications
                // are turned off only when p1 is false.
                state.value = notificationsEnabled(c)
                if (!p1) disableNotifications(c)
            }
            else -> {
                val p1 = p1 as Boolean
                val c = context
                // A refusal stores the settings guidance and an approval stores the retry prompt.
                state.value = if (!p1)
                    "AlvaLio needs \"Physical activity\" to record steps. You can allow it in the phone's Settings, under Apps, AlvaLio, Permissions."
                else
                    "Permission allowed. Tap Start again."
                // Runs only on approval, in a new scope on Dispatchers.Default that is tied to no
                // lifecycle. It gets the application context, not the caller's context.
                if (p1) CoroutineScope(Dispatchers.Default).launch(block = ContextTimeoutCoroutine(c.applicationContext, null))
            }
        }
        return Unit
    }
}
