/*
 * Joins a circle through the repository and maps any non-cancellation exception to a network
 * error, so the result is always one of four cases. On success it stores the returned id as the
 * active circle in the view model's circles state and shows a confetti reward. Every other case
 * only sets a status text, except a full circle outside a friend streak, which also starts a free
 * trial.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/** Joins a circle by its code and tells the user how it went. */
suspend fun joinCircleCoroutine(
    viewModel: AppViewModel,
    code: String,
    nickname: String,
    isFriendStreak: Boolean,
) {
    val joinResult = try {
        viewModel.repository.joinCircle(
            uid = viewModel.seedOffset,
            code = code,
            nickname = viewModel.displayName,
            halfName = nickname,
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of showing a network
        // error.
        throw e
    } catch (e: Exception) { CircleResult.NetworkError }
    when (joinResult) {
        is CircleResult.Joined -> {
            viewModel._circles.update { it.copy(activeCircleId = joinResult.circleId) }
            viewModel.setActiveCircle(joinResult.circleId)
            viewModel.showReward(
                RewardEvent(0, "You joined the circle", "🤝", showConfetti = true),
            )
        }

        CircleResult.CircleNotFound ->
            viewModel.setStatusText("No circle found for that code. Check the letters and try again.")

        CircleResult.CircleFull -> {
            if (isFriendStreak) {
                viewModel.setStatusText("That circle is full.")
            } else {
                viewModel.setStatusText(
                    "Friend streaks are free. Other circles need a plan, or this friend streak already has two people.",
                )
                viewModel.startFreeTrial(CoachType.CREATE_GROUP)
            }
        }

        CircleResult.NetworkError -> viewModel.setStatusText("Couldn't join right now. Check your connection.")
    }

}
