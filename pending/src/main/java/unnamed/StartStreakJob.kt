/*
 * Creates a habit circle from the view model's name and seed offset, hands the result's second
 * value to onSuccess, then schedules feedback items.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

suspend fun startStreakJob(
    viewModel: AppViewModel,
    userKey: String,
    options: HabitCircleDoc,
    onSuccess: (String) -> Unit
) {
    try {
        val companyName = viewModel.repository.createHabitCircle(
            userKey,
            viewModel.getDisplayName(),
            viewModel.getSeedOffset(),
            options
        ).second
        onSuccess(companyName)
        viewModel.scheduleFeedbackItems()
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine rather than showing an error.
        throw e
    } catch (e: Exception) {
        viewModel.showError("Couldn't start the streak. Check your connection and try again.")
    }
}
