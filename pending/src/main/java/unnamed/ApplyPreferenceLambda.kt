package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

// Stores the flag, mirrors it into the UI state and, when it is turned off, refreshes the
// dependent views.
internal suspend fun applyPreference(model: AppViewModel, enabled: Boolean): Unit {
    // The new value is stored first; the UI state changes only after edit returns.
    model.dataStore.edit(PreferenceFeatureWriter(enabled))
    model.uiState.update { it.copy(autoResetCache = enabled) }
    // The dependent views are refreshed only when the flag is turned off.
    if (!enabled) {
        model.refreshDailyMessage(true)
        model.updateHeadline(true)
    }
}
