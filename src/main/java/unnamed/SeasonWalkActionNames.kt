// Names the season walk's actions call for what the app holds under other names.
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/** Opens day [day] of season walk [walkId] (ActionThunk's kind 0): its door, as openSeasonDoor does. */
fun AppViewModel.openWalkDay(day: Int, walkId: String) = openSeasonDoor(walkId, day)

/**
 * Marks day [day] of [walk] prayed (ActionThunk kind 1, the season walk's Pray button) in one
 * DataStore edit (StreakScreenContent), with the day key, today and the faith setting taken at the
 * tap; a streak it brings back is announced.
 */
class CompleteWalkDayAction(
    private val viewModel: AppViewModel,
    private val day: Int,
    private val walk: SeasonWalk,
    private val dayKey: String,
    private val today: String,
    private val isBeliever: Boolean,
    private val walkId: String,
) {
    suspend operator fun invoke() {
        val comeback = DisplayNameHolder()
        val update = StreakScreenContent(dayKey, day, walk, today, comeback, isBeliever, walkId)
        viewModel.dataStore.edit { update(it) }
        (comeback.value as RewardEvent?)?.let { viewModel.showReward(it) }
    }
}
