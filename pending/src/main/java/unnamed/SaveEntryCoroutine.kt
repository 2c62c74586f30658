/*
 * Saves one entry through the repository and, if the save fails for any reason other than
 * cancellation, shows a message and rolls the UI state back for that item.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** Saves the entry; on failure shows a message and puts the previous value for
 *  [itemKey] back into the UI state. */
suspend fun saveEntryCoroutine(
    viewModel: AppViewModel, groupId: String, itemKey: String,
    payload: EntryPayload?, replacement: EntryPayload?
) {
    // Cancellation is rethrown before the general catch, so a cancelled caller never sees the
    // error message or the rollback.
    try {
        viewModel.repository.saveEntry(groupId, itemKey, payload)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.showMessage("Couldn't save that. Check your connection and try again.")
        // The rollback drops every pair keyed by itemKey and puts the replacement at the front;
        // with a null replacement the item simply disappears from entries.
        viewModel.uiState.update { state ->
            state.copy(
                entries = listOfNotNull(replacement?.let { itemKey to it }) +
                    state.entries.filter { it.first != itemKey }
            )
        }
    }
}
