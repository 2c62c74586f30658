package unnamed

import androidx.compose.runtime.MutableState

suspend fun struggleMessageJob(
    usesPrayer: Boolean,
    sentState: MutableState<Boolean>,
    messageState: MutableState<String?>,
) {
    val msg = if (usesPrayer) {
        "I'm struggling right now. Could you pray for me, or call?"
    } else {
        "I'm struggling right now. Could you call me or check in?"
    }
    messageState.value = when (PartnerSync.sendCheckIn(PartnerPending.STRUGGLING, msg)) {
        // ALREADY_SENT (one went out this hour) is treated like SENT, so the user sees the same confirmation.
        CheckInResult.SENT, CheckInResult.ALREADY_SENT ->
            true
                .also { sentState.value = it }
                .let { _ -> "Sent ✓" }

        // On failure sentState is left unchanged and only the message is set.
        CheckInResult.FAILED ->
            CheckInResult.FAILED
                .let { _ -> "Couldn't send. Try again, or call someone." }
    }
}
