/*
 * Streams family relay rows for an id into UI state, clearing the loading flag whether rows arrive
 * or the flow fails.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

private suspend fun AppViewModel.collectFamilyRelays(id: String) {
    repository.familyRelays(id)
        .catch { _uiState.update { s -> s.copy(familyRelays = s.familyRelays.copy(isLoading = false)) } }
        .collect { rows -> _uiState.update { it.copy(familyRelays = it.familyRelays.copy(rows = rows, isLoading = false)) } }
}
