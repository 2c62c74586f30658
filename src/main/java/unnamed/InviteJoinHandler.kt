/*
 * Tries to join a partner with the entered invitation code, then turns the outcome into a message
 * for the user and clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

class InviteJoinHandler(
    private val codeState: MutableState<String>,
    private val enabled: Boolean,
    private val state1: MutableState<String>,
    private val state2: MutableState<String>,
    private val state3: MutableState<Boolean>,
    private val state4: MutableState<Boolean>,
    private val state5: MutableState<Boolean>,
    private val state6: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun join() {
        val value = codeState.value
        val t = buildPartnerState(
            enabled,
            state1,
            state2,
            state3,
            state4,
            state5,
            state6,
        )
        val result = PartnerSync.instance.trySendPair(value, t)
        // A linked result clears the message. Each known PairStatus gets its own text, and any
        // other result falls back to the connection message.
        val s = when (result) {
            is PairLinked -> ""
            PairStatus.INVALID_CODE -> "That code wasn't found. Check it and try again."
            PairStatus.OWN_CODE -> "That's your own invitation. Send it to your partner instead."
            PairStatus.NOT_ALLOWED -> "That invitation isn't available any more. It may already have a partner, or it was ended."
            else -> "Couldn't join. Check your connection and try again."
        }
        messageState.value = s
        // Loading is reset for every returned result; if trySendPair throws, neither the message
        // nor the loading flag is changed here.
        loadingState.value = false
    }
}
