package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

/**
 * Stores the app version, mirrors it into the UI state and then syncs legal acceptance.
 */
suspend fun updateAppVersion(model: AppViewModel) {
    // Keep this string equal to the UI state value.
    model.dataStore.edit { it[SettingsStore.appVersion] = "2026-11-26.1" }
    model.uiState.update { it.copy(appVersion = "2026-11-26.1") }
    // Runs only after the version is stored and mirrored.
    model.syncLegalAcceptance()
}
