/*
 * Starts four per-user tasks concurrently in the caller's scope, then calls syncStats at once
 * without waiting for any of them.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.launchStartupTasks(vm: AppViewModel, uid: String, churchName: String) {
    launch { loadMissionStepsFlow(vm, uid) }
    launch { missionStartPoller(vm, uid) }
    launch { leagueObserver(vm, uid) }
    launch { weeklyStatsCollector(vm, uid, churchName) }
    vm.syncStats(uid)
}
