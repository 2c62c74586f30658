/*
 * Records one round answer for the user in the repository; any exception is swallowed so the
 * caller continues.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun scheduleSyncJob(
    viewModel: AppViewModel,
    userKey: String,
    value: Int,
    isZombie: Boolean,
    timestamp: Long,
    count: Int
) {
    try {
        viewModel.repository.recordRoundAnswer(userKey, value, isZombie, timestamp, count)
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
