/*
 * Grants a progress reward titled from completion and hours, for example "Fast complete · 16
 * hours".
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun fastEndNotifier(viewModel: AppViewModel, completed: Boolean, hours: Int, state: UiState) {
    viewModel.applyProgressReward(
        "${if (completed) "Fast complete" else "Fast ended"} · $hours hours",
        "\uD83D\uDD4A\uFE0F",
        FastRewardAction(completed, state, 0),
    )
}
