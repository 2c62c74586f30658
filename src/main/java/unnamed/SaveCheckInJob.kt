/*
 * Saves a check-in under today's key with the given timestamp and notifies "Check-in saved".
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun saveCheckInJob(viewModel: AppViewModel, timestamp: Int) {
    val myCheckIn = StreakRewards.todayKey()
    viewModel.saveAndNotify(
        "Check-in saved",
        "\u26A1",
        CheckInWrite(
            myCheckIn,
            timestamp,
            1
        )
    )
}
