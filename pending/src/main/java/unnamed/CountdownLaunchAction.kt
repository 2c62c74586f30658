/*
 * Serves as a click handler that checks a reminder duration and the display text, then starts room
 * creation in a coroutine. It reads the Compose state holders it was given. On a validation
 * message it only stores that message in errorMessage; otherwise it marks the action busy and
 * passes every state holder and callback on to CreateRoomCoroutine, launched in the given scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountdownLaunchAction(
    private val scope: CoroutineScope,
    private val startedState: MutableState<Boolean>,
    private val elapsedMillis: MutableLongState,
    private val displayText: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val busyFlag: MutableState<Boolean>,
    private val context: Context,
    private val prefs: LiveGroup,
    private val onStart: () -> Unit,
    private val onFinish: () -> Unit,
    private val onTimeout: () -> Unit,
    private val cachedState: MutableState<com.example.sensorapiproject.clock.CachedAlarmDate?>,
    private val cachedFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // When startedState reads false, the reminder falls back to 0, so an unstarted countdown
        // is validated and passed on as 0 milliseconds.
        val reminderMillis = if (readBooleanState(startedState)) elapsedMillis.longValue else 0L
        val validation = ReportReasons.validate(reminderMillis, displayText.value, System.currentTimeMillis())
        // A non-null result is the message to show, and nothing is launched in that case.
        if (validation != null) {
            errorMessage.value = validation
        } else {
            // These two writes happen synchronously before launch, so the UI shows the busy state
            // and drops any earlier error before the coroutine starts running.
            busyFlag.value = true
            errorMessage.value = null
            scope.launch {
                CreateRoomCoroutine(
                    context = context,
                    prefs = prefs,
                    reminderMillis = reminderMillis,
                    onStart = onStart,
                    onFinish = onFinish,
                    onTimeout = onTimeout,
                    displayText = displayText,
                    cachedState = cachedState,
                    cachedFlag = cachedFlag,
                    errorMessage = errorMessage,
                    startedState = startedState,
                    busyFlag = busyFlag,
                )
            }
        }
    }
}
