package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects either the member document (kind 0) or the faith league document
 * (kind 1) into the view model's state and starts the follow-up updates.
 * [extra] holds the member id for kind 0 and the coroutine scope for kind 1.
 */
internal class UserProfileCollector(
    private val kind: Int,
    private val model: AppViewModel,
    private val groupId: String,
    private val marker: Any,
    private val extra: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as ChurchCareDoc?
                model.challengeState.update { it.copy(user = user) }
                // This flag makes the care-record update run at most once per collector, even if
                // later emissions still show an old lastActive.
                val done = marker as MutableFlag
                if (!done.value && user != null && user.optIn && user.lastActive != StreakRewards.todayKey()) {
                    // Set before the call, so a failed update is not tried again by this
                    // collector.
                    done.value = true
                    try {
                        model.repository2.updateCareRecord(
                            groupId,
                            extra as String,
                            true,
                            user.name,
                            StreakRewards.todayKey(),
                            true
                        )
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        // failure of this update is ignored
                    }
                }
            }

            else -> {
                val doc = value as FaithLeagueDoc?
                model.blockState.update { it.copy(league = doc) }
                if (doc != null && doc.missionStart.isNotBlank()) {
                    val lastMission = marker as DisplayNameHolder
                    // The mission is saved only when missionStart changes, so repeated emissions
                    // of the same document do not save it again.
                    if (doc.missionStart != lastMission.value) {
                        lastMission.value = doc.missionStart
                        model.saveMission(groupId, doc)
                    }
                }
                if (doc != null) {
                    val currentWeek = AppConstants.lastMondayDate()
                    val weekStart = doc.weekStart
                    // A blank weekStart is skipped; a stored week that differs from this week's
                    // Monday has ended.
                    if (weekStart.isNotBlank() && weekStart != currentWeek) {
                        // The close job is launched only when add reports the key as new, so it
                        // runs once per group and week.
                        if (model.pinnedIds.add("faith:$groupId:$currentWeek")) {
                            (extra as CoroutineScope).launch { model.closeFaithWeek(groupId, currentWeek) }
                        }
                    }
                }
            }
        }
    }
}
