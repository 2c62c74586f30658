/*
 * A no-argument callback that either sends a struggling check-in as feedback or resends a struggle
 * message. Which of the two it does is fixed by the constructor used to build it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatusMessageAction private constructor(private val mode: Int, private val scope: CoroutineScope, private val status: MutableState<String>, private val struggling: Boolean, private val sentState: MutableState<Boolean>) : () -> Unit {

    /**
     * Putting the scope first selects mode 1, the resend that is skipped once the status shows a
     * confirmed send.
     */
    constructor(scope: CoroutineScope, status: MutableState<String>, struggling: Boolean, sentState: MutableState<Boolean>) : this(1, scope, status, struggling, sentState)

    /**
     * Putting the boolean first selects mode 0, the feedback send; the constructors differ only in
     * parameter order.
     */
    constructor(struggling: Boolean, scope: CoroutineScope, status: MutableState<String>, sentState: MutableState<Boolean>) : this(0, scope, status, struggling, sentState)

    override fun invoke() {
        when (mode) {
            0 -> {
                val kind = CheckInKind.STRUGGLING
                // The flag only changes the wording of the request.
                val text = if (struggling) "I'm struggling right now. Could you pray for me, or call?" else "I'm struggling right now. Could you call me or check in?"
                scope.launch { SendFeedbackCoroutine(kind, text, false, status, sentState).run() }
            }
            // Only resend when the last message has not been confirmed yet
            else -> if (status.value != "Sent ✓") scope.launch { StruggleMessageJob(struggling, sentState, status).run() }
        }
    }
}
