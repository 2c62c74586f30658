package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/** Saves the church name shown to members; on success re-syncs the code and the plan's sponsor,
 * then reports the outcome. */
private fun AppViewModel.saveGiftName(name: String, gc: String, member: Boolean) {
    viewModelScope.launch {
        val r = TrialService.fetchWithRefresh(name, member)
        // Code and sponsor are re-synced only after a successful save; a failure still gets a
        // message.
        if (r.isSuccess) {
            redeemCode(gc, true)
            lookupSponsor(uiState.value.planAccount.code, true)
        }
        val text = r.fold(
            onSuccess = { newName -> if (newName.isBlank()) "Church name taken off the plan." else "Members now see: a gift from $newName" },
            onFailure = { it.message ?: "Couldn't save it." }
        )
        showMessage(BannerMessage(text = text, icon = if (r.isSuccess) "\u26ea" else "\u26a0\ufe0f", persistent = false))
    }
}
