/*
 * Launches two independent coroutines for the circle: one for InviteCodeCollector and one running
 * collectPairedFlow with a cutoff date.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSyncJobs2(
    private val scope: CoroutineScope,
    private val model: AppViewModel,
    private val circleId: String
) {
    fun run() {
        // Computed once from today's key shifted by -120, before either launch.
        val cutoff = JournalUtils.shiftDate(-120, StreakRewards.todayKey())
        scope.launch {
            InviteCodeCollector(model, circleId)
        }
        scope.launch {
            collectPairedFlow(model, circleId, cutoff)
        }
    }
}
