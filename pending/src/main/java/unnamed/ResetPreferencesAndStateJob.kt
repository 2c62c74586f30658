/*
 * Rewrites stored preferences with resetTransformWithState(2), then marks permissionsAsked true
 * once the edit has finished.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun kotlinx.coroutines.CoroutineScope.resetPreferencesAndState(model: AppViewModel) {
    model.dataStore.edit(resetTransformWithState(2))
    model.uiState.update { it.copy(permissionsAsked = true) }
}
