/*
 * Asks the view model to restore the walking streak to stepCount days, then puts a success or
 * already-carried-over message into streakAdjustNotice.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

suspend fun carryOverStreak(
    viewModel: AppViewModel,
    stepCount: Int,
    streakAdjustNotice: MutableState<String>
) {
    val carried = viewModel.restoreStreak(
        false,
        stepCount
    )
    streakAdjustNotice.value = if (carried) {
        "Done. Your walking streak carries on from $stepCount days."
    } else {
        "That streak has already been carried over."
    }
}
