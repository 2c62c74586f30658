/*
 * A zero-argument callback that chooses its action by kind. Kind 0 sends the prompt's text as
 * ENCOURAGE feedback, kind 1 sends a fixed NUDGE message, and any other kind sets the prompt state
 * to false and then loads state. The send paths launch SendFeedbackCoroutine in the given scope
 * and pass it both shared states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckInActions(
    private val scope: CoroutineScope,
    private val promptState: MutableState<Any?>,
    private val sentState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    /**
     * Takes the same states in a different order and always selects kind 0.
     */
    constructor(
        promptState: MutableState<Any?>,
        scope: CoroutineScope,
        sentState: MutableState<Boolean>
    ) : this(scope, promptState, sentState, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs the prompt state to hold a String; blank or whitespace-only text
                // launches nothing. The text is captured before launch, so the coroutine sends the
                // value seen at invoke time.
                if (!(promptState.value as String).isBlank()) {
                    val content = promptState.value as String
                    scope.launch {
                        SendFeedbackCoroutine(
                            PartnerPending.ENCOURAGE,
                            content,
                            true,
                            promptState,
                            sentState
                        ).run()
                    }
                }
            }
            1 -> {
                scope.launch {
                    SendFeedbackCoroutine(
                        PartnerPending.NUDGE,
                        "Just checking in on you. How are you doing?",
                        false,
                        promptState,
                        sentState
                    ).run()
                }
            }
            else -> {
                // Set synchronously, before the load coroutine is launched.
                promptState.value = false
                scope.launch {
                    LoadStateAction(sentState).run()
                }
            }
        }
    }
}
