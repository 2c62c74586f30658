package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

/**
 * Attempt to join a family using a family ID + member name + invite code.
 * On success, saves the joined family ID -> pair-key mapping in SharedPreferences,
 * updates the edit state and continues with the partner join.
 */
suspend fun savePairKey(
    viewModel: AppViewModel,
    pairKey: String, familyId: String,
    username: String,inviteCode: String
) {
    // A null result means the join did not succeed; then nothing is stored and no partner join
    // starts.
    val fid = viewModel.attemptJoin { viewModel.joinFamily(familyId, username, inviteCode) }
    if (fid != null) {
        // The key is the family ID returned by the join, not the [familyId] argument. Mode 0 is
        // MODE_PRIVATE, and apply() writes asynchronously.
        viewModel.app.applicationContext
            .getSharedPreferences("hs_pairkeys", 0)
            .edit().putString(fid, pairKey).apply()
        // Update UI state
        viewModel._editState.update {
            // Any earlier error or status message is cleared once the join succeeds.
            it.copy(
                familyId = fid,
                error = null,
                statusMessage = null
            )
        }
        // This starts only after the pair key is saved and the edit state is updated.
        viewModel.attemptJoinPartner(fid)
    }
}
