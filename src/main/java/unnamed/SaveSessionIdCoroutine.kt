/*
 * Creates a new session id and stores it under current_session_id in DataStore, replacing any
 * earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.alvalio.app.data.AppViewModel

internal suspend fun SaveSessionIdCoroutine(appViewModel: AppViewModel) {
    val actualId = SessionIds.create()
    appViewModel.dataStore.edit { it[stringPreferencesKey("current_session_id")] = actualId }
}
