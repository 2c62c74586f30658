/*
 * Routes values emitted by flows into the view model. The kind fixed at construction decides how
 * each value is cast and which state it updates. Kinds 0 to 3 replace the feed items or the group
 * summary, members or messages. Kind 4 treats the value as a tick and calls refreshMissions. Any
 * other kind writes the journey progress only when the value is not null.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class PeriodicMissionCollector(val kind: Int, val viewModel: AppViewModel) : FlowCollector<Any?> {

    // Refreshes mission details at most once every 15 minutes; a failing mission does not stop the others.
    suspend fun refreshMissions(tick: Int) {
        val now = System.currentTimeMillis()
        // 900000 ms is 15 minutes, so a call 10 minutes after the last refresh returns without
        // doing anything.
        if (now - viewModel.lastMissionRefresh < 900000L) {
            return
        }
        val missions = (viewModel.missionsState.value as MissionsUiState).missions
        if (missions.isEmpty()) {
            return
        }
        // The timestamp is set before fetching, so a round in which every fetch fails still blocks
        // the next one for 15 minutes. An empty mission list leaves the timestamp unchanged.
        viewModel.lastMissionRefresh = now
        for (entry in missions) {
            val mission = entry as MissionInfo
            try {
                // Each fetch gets 10 seconds. On timeout the result is null and the mission is
                // skipped, and details with a blank missionStart are ignored.
                val details = withTimeoutOrNull(10000L, FetchMissionTask(viewModel, mission, null)) as MissionDetails?
                if (details != null && !details.missionStart.isBlank()) {
                    viewModel.applyMissionDetails(mission.id, details)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the collecting coroutine still stops
                // the loop.
                throw e
            } catch (e: Exception) {
                // skipped; the next mission is still refreshed
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<FeedItem>
                viewModel.feedState.update { it.copy(items = list) }
            }
            1 -> {
                val summary = value as GroupSummary
                viewModel.groupState.update { it.copy(summary = summary) }
            }
            2 -> {
                val list = value as List<GroupMember>
                viewModel.groupState.update { it.copy(members = list) }
            }
            3 -> {
                val list = value as List<GroupMessage>
                viewModel.groupState.update { it.copy(messages = list) }
            }
            4 -> refreshMissions((value as Number).toInt())
            else -> {
                val progress = value as JourneyProgress?
                if (progress != null) {
                    viewModel.journeyState.update { it.copy(progress = progress) }
                }
            }
        }
    }
}
