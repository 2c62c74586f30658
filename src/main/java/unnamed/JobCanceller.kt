/*
 * When visible is true, cancels pending audio feedback and the stored message job, if any.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

private fun cancelJobIfHidden(
    feedbackPlayer: AudioFeedbackPlayer,
    visible: MutableState<Boolean>,
    messageJob: MutableState<Job?>
) {
    if (visible.value) {
        feedbackPlayer.cancelPending()
        messageJob.value?.cancel()
    }
}
