/*
 * Applies the "Bible reading done" progress reward to the view model, keyed by today's date.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

private class BibleReadingDoneTask(private val viewModel: AppViewModel) {
    suspend fun run() {
        val date = StreakRewards.todayKey()
        viewModel.applyProgressReward("Bible reading done", "📖", AlarmPayload(date, 1))
    }
}
