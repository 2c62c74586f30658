// The new-challenge dialog's fields over the dialog's states (ChallengesScreensKt to the Java callers).
@file:JvmName("ChallengesScreensKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The new challenge's goal, duration and pledge, each bound to its state. */
@Composable
fun newChallengeDialogContent(kind: MutableState<ColorChoice>, isFaith: Boolean, days: MutableState<Int>, stake: MutableState<Int>): Any {
    NewChallengeDialogContent(kind.value, isFaith, days.value, stake.value, { kind.value = it }, { days.value = it }, { stake.value = it })
    return Unit
}
