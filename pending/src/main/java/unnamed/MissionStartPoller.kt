/*
 * Loops until cancelled, first waiting 30 seconds and then checking every 30 seconds. It
 * recomputes the mission day from the mission start, today's key and the user's trend, and
 * refreshes the circle only when that day differs from model.missionDay.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

class MissionStartPoller(private val model: AppViewModel, private val circleId: String) {
    suspend fun run() {
        delay(30_000L)
        while (true) {
            val cfg = model.circleState.value.mission
            // No mission, or a blank start, skips the check for this round.
            if (cfg != null && !cfg.missionStart.isBlank()) {
                val userState = model.userData.value
                val trend = DateUtil.buildTrend(userState)
                val currentDay = MissionTime.dayNumber(
                    cfg.missionStart,
                    StreakRewards.todayKey(),
                    trend
                )
                if (currentDay != model.missionDay) {
                    model.refreshMissionDay(circleId, cfg)
                }
            }
            delay(30_000L)
        }
    }
}
