/*
 * Writes one integer under the given key into the view model's preference DataStore within a
 * single edit transaction.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

class PreferenceSaver4(
    private val value: Int,
    private val model: AppViewModel,
    private val key: String,
) {
    suspend fun save() {
        model.dataStore.edit { preferences ->
            BibleLastRecorder(key, value).invoke(preferences)
        }
    }
}
