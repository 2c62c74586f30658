/*
 * Applies each value from a view-model stream to that view model, keyed by the collector's user.
 * Check-in lists and plan maps are stored per user and then refresh friend streaks. League pairs
 * become a leaderboard sorted by steps and written into message state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects one of the view model's streams; [kind] selects how each emitted value is applied.
 */
class AppStateCollector(
    private val viewModel: AppViewModel,
    private val userUid: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_CHECKINS -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Any>
                viewModel.checkInsByCircle[userUid] = items
                viewModel.refreshFriendStreaks()
            }
            KIND_PLANS -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as Map<String, Any>
                viewModel.planCache[userUid] = items
                viewModel.refreshFriendStreaks()
            }
            KIND_LEAGUE -> {
                @Suppress("UNCHECKED_CAST")
                val entries = value as List<kotlin.Pair<String, LeagueMember>>
                // Example: steps 500, 900, 500 become 900, 500, 500. The sort is stable, so the
                // two 500 rows keep their input order. The final flag is true only for the row
                // whose uid equals userUid.
                val ranked = entries
                    .map { (uid, member) -> LeagueEntry(uid, member.displayName, member.steps, member.workouts, uid == userUid) }
                    .sortedByDescending { it.steps }
                viewModel.messageState3.update { it.copy(allTimeLeaderboard = ranked) }
            }
        }
    }

    /**
     * Any kind that emit does not match, such as 2, 1, 5 or 6, makes it ignore every value.
     */
    private companion object {
        const val KIND_CHECKINS = 4
        const val KIND_PLANS = 3
        const val KIND_BATONS = 2
        const val KIND_PARTNERS = 1
        const val KIND_GROUP_CHECKINS = 5
        const val KIND_LEAGUE = 0
        const val KIND_CHIPS = 6
    }
}
