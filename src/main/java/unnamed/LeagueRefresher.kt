/*
 * Moves the signed-in user into this week's league and publishes it to messageState3. The stored
 * week, league id and tier come from the data store. When the stored week is older, the previous
 * league's members are ranked by steps to decide a promotion or demotion. A league for the current
 * week is then found or created with the resulting tier. The tier, id and week are saved, the
 * leaderboard is published and members load in a child coroutine. A blank uid, a failed member
 * load or a blank league id sets isLocalUpdate to false and returns without saving.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.refreshLeague(viewModel: AppViewModel, uid: String) {
    val currentWeek = AppConstants.lastMondayDate()
    val prefs = viewModel.dataStore.data.first()
    val storedWeek = prefs[PrefKeys.LEAGUE_ID_WEEK] ?: ""
    // Tier 1 is the highest: promotion lowers the number and demotion raises it, capped at 6, and
    // an unset tier starts at 5.
    var tier = prefs[PrefKeys.LEAGUE_TIER] ?: 5
    var promotedToast = ""

    // A league stored for an earlier week is settled first: top three move up, bottom three move down
    if (storedWeek.isNotBlank() && storedWeek != currentWeek) {
        // With no stored league id, settlement is skipped and the stored tier carries over.
        val loadedLeagueId = prefs[PrefKeys.LEAGUE_ID] ?: ""
        if (loadedLeagueId.isNotBlank()) {
            try {
                val members = viewModel.repository.loadLeagueMembers(loadedLeagueId)
                val sorted = members.sortedByDescending { it.second.steps }
                // rank is -1 when the user is not among the members, which matches neither branch,
                // so the tier stays.
                val rank = sorted.indexOfFirst { it.first == uid }
                val streakDays = viewModel.uiState.value.user.isPremium()
                when {
                    rank in 0..2 && tier > 1 -> {
                        tier -= 1
                        promotedToast = "Promoted to ${AppConstants.getTierName(tier, streakDays)}! Keep it up."
                        viewModel.dataStore.edit {
                            it[PrefKeys.PENDING_MOMENT] = "promotion"
                            it[PrefKeys.PENDING_MOMENT_VALUE] = AppConstants.getTierName(tier, streakDays)
                        }
                        try {
                            viewModel.maybeLoadProfile()
                        } catch (e: Exception) {}
                    }
                    // Demotion needs more than three members and a rank outside the top three;
                    // with five members the bottom three are ranks 2 to 4, but only 3 and 4
                    // qualify.
                    rank > 2 && sorted.size > 3 && rank >= sorted.size - 3 -> {
                        tier = minOf(tier + 1, 6)
                        promotedToast = "Moved to ${AppConstants.getTierName(tier, streakDays)} this week. Every step still counts."
                    }
                }
            } catch (e: Exception) {
                viewModel.messageState3.update { it.copy(isLocalUpdate = false) }
                return
            }
        }
    }

    val leagueId = try {
        // A failed call becomes a blank id, which the check below turns into an early return.
        viewModel.repository.findOrCreateLeague(uid, tier, currentWeek, 20)
    } catch (e: Exception) {
        ""
    }

    if (leagueId.isBlank()) {
        viewModel.messageState3.update { it.copy(isLocalUpdate = false) }
        return
    }

    viewModel.dataStore.edit {
        it[PrefKeys.LEAGUE_TIER] = tier
        it[PrefKeys.LEAGUE_ID] = leagueId
        it[PrefKeys.LEAGUE_ID_WEEK] = currentWeek
    }
    viewModel.messageState3.update {
        it.copy(
            leagueId = leagueId,
            leagueTier = tier,
            leagueWeek = currentWeek,
            promotedTierName = promotedToast
        )
    }
    viewModel.publishLeaderboard()
    // launch runs in the caller's scope, so this function returns without waiting for the member
    // list.
    launch { loadLeagueMembers(viewModel, leagueId, uid) }
}

/**
 * Refreshes the signed-in user's weekly league (the leagues screen asks on entry and as steps
 * change); without an account there is no league to load.
 */
fun AppViewModel.refreshLeague() {
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) {
        messageState3.update { it.copy(isLocalUpdate = false) }
        return
    }
    // The suspending overload runs with this viewModelScope coroutine as its receiver, so member
    // loading is cancelled along with the view model.
    viewModelScope.launch { refreshLeague(this@refreshLeague, uid) }
}
