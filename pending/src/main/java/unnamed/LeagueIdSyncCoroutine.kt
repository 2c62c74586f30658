/*
 * Leaves the current league by removing the signed-in user from it in the repository when both ids
 * are known. It then edits stored preferences and clears the league id and members in state.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.google.firebase.auth.FirebaseAuth
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LeagueIdSyncCoroutine(private val viewModel: AppViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        var groupId = viewModel.leagueState.value.leagueId
        // Fall back to the stored league id when the state has none.
        if (groupId.isBlank()) {
            groupId = viewModel.dataStore.data.first()[PrefKeys.LEAGUE_ID] ?: ""
        }
        // If either id is blank, the remote removal is skipped but local state is still cleared.
        if (!uid.isBlank() && !groupId.isBlank()) {
            viewModel.leagueRepository.removeLeagueMember(groupId, uid)
        }
        viewModel.dataStore.edit(PreferenceEditLambda(2))
        viewModel.leagueState.update { it.copy(leagueId = "", members = emptyList()) }
    }
}
