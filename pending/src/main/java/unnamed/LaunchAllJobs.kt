/*
 * Starts four background jobs at once in the receiver scope, all sharing the view model and walk
 * key. The streak and daily progress jobs also receive a single day key.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchAllJobs(viewModel: AppViewModel, walkKey: String?) {
    // The day key is read once, before any launch, so both jobs that take it use the same value
    // even if the date rolls over while they start.
    val today = StreakRewards.todayKey()
    // Each job object is cast to the suspend block type and handed to launch.
    launch(block = MissionSyncJob(null, viewModel, walkKey) as suspend CoroutineScope.() -> Unit)
    launch(block = StreakRewardsJob(null, viewModel, walkKey, today) as suspend CoroutineScope.() -> Unit)
    launch(block = DailyProgressJob(null, viewModel, walkKey, today) as suspend CoroutineScope.() -> Unit)
    launch(block = PairedWalksJob(null, viewModel, walkKey) as suspend CoroutineScope.() -> Unit)
}
