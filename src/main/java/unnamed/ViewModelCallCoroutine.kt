package unnamed

import com.alvalio.app.data.AppViewModel

/** Passes the three given values to the view model's repository. */
internal class ViewModelCallCoroutine(
    private val viewModel: AppViewModel,
    private val userId: String,
    private val token: String,
    private val deviceId: String,
) {
    /**
     * Passes the values in the order userId, token, deviceId and returns the repository's result.
     */
    suspend fun run() =
        viewModel.repository2.updateCycleCircle(userId, token, deviceId)
}
