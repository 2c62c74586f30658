/*
 * Stores the pacing mode flag in the view model's preferences DataStore, replacing any earlier
 * value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

internal suspend fun preferenceFlagUpdater(viewModel: AppViewModel, pacingMode: Boolean) {
    viewModel.dataStore.edit { prefs ->
        prefs[PrefsKeys.PACING_MODE] = pacingMode
    }
}
